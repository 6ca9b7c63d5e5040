package com.fenranex.ph.common.enums;

/**
 * Stand-in for the host's call data attribute names: the names that the library uses directly and
 * the names that ServiceStateData maps from MphUtilityDataAttribute by valueOf.
 */
public enum CallDataAttribute {
	NP_REDIRECT_ADDRESS_LIST,
	P_DIALOG_ID,
	P_LEG1,
	P_LEG2,
	P_ORIGIN_IP,
	P_ORIGIN_PORT,
	P_ORIG_LEG_CALL_ID,
	P_ORIG_LINE_INFO,
	P_PROTOCOL,
	P_SCCP_LOCAL_USER_ADDRESS,
	P_SCCP_REMOTE_USER_ADDRESS,
	P_SERVICE_KEY,
	P_TRACE_FLAG,
	P_TRACE_MESSAGE,
	SSD_KEY,
	P_AIN_CONNECT_TIME,
	P_AIN_TERMINATION_IND,
	P_CALL_START_TIME,
	P_CALL_CONNECT_TIME,
	P_CALL_DISCONNECT_TIME,
	P_RECORD_START_TIME,
	P_RECORD_END_TIME,
	P_TERM_LEG_CALL_ID,
	P_CALL_MS_CONNECT_TIME,
	NP_CM_CALL_ALLOWED,
	P_MODIFIED_CALLING_NUMBER,
	P_MODIFIED_CALLING_DISPLAY_NAME,
}
