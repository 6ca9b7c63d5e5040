/*
 * Lists the named call-data attributes and tags each one with the DataAttributeType of its value.
 * Each constant passes its type to the constructor, which stores it in a field that getType
 * returns, so the type is fixed when the enum class loads. Declaration order sets the order of
 * values() and each constant's ordinal, and the exact constant name is the key that Enum.valueOf
 * matches; renaming or reordering constants changes both.
 */
package com.fenranex.mphutility.datatype;

import com.fenranex.mphutility.enums.DataAttributeType;

public enum MphUtilityDataAttribute {

    /**
     * The GBL_CALLING_PARTY group mixes PHONE_NUMBER and STRING types, so callers must check
     * getType per constant rather than assume one type for the whole group.
     */
    GBL_CALLING_PARTY(DataAttributeType.PHONE_NUMBER),
    GBL_CLG_PTY_COUNTRY_CODE(DataAttributeType.STRING),
    GBL_CLG_PTY_IS_INTERNATIONAL_CALL(DataAttributeType.STRING),
    GBL_CLG_PTY_NPA(DataAttributeType.PHONE_NUMBER),
    GBL_CLG_PTY_NXX(DataAttributeType.PHONE_NUMBER),
    GBL_CLG_PTY_NPANXX(DataAttributeType.STRING),
    GBL_CLG_PTY_IS_PRESENTATION_RESTRICTED(DataAttributeType.STRING),
    GBL_CLG_PTY_PRESENT(DataAttributeType.STRING),
    GBL_CLG_PTY_ANONYMOUS(DataAttributeType.STRING),
    GBL_CLG_PTY_LENGTH(DataAttributeType.STRING),
    GBL_CLG_PTY_FROM_HDR(DataAttributeType.PHONE_NUMBER),
    GBL_CLG_PTY_FROM_PAI_HDR(DataAttributeType.PHONE_NUMBER),

    /**
     * The GBL_CALLED_PARTY group parallels the calling-party group, but the types are set per
     * constant and do not always match their calling-side counterpart, so copy the type from the
     * line itself when adding an entry.
     */
    GBL_CALLED_PARTY(DataAttributeType.PHONE_NUMBER),
    GBL_CLD_PTY_COUNTRY_CODE(DataAttributeType.STRING),
    GBL_CLD_PTY_IS_INTERNATIONAL_CALL(DataAttributeType.STRING),
    GBL_CLD_PTY_NPA(DataAttributeType.PHONE_NUMBER),
    GBL_CLD_PTY_NXX(DataAttributeType.PHONE_NUMBER),
    GBL_CLD_PTY_NPANXX(DataAttributeType.PHONE_NUMBER),
    GBL_CLD_PTY_IS_PRESENTATION_RESTRICTED(DataAttributeType.PHONE_NUMBER),
    GBL_CLD_PTY_LENGTH(DataAttributeType.STRING),
    GBL_CLD_PTY_NOA(DataAttributeType.STRING),

    /**
     * Protocol and signalling values from here to GBL_SSN are STRING, except GBL_CHARGE_INFO,
     * which is PHONE_NUMBER.
     */
    GBL_PROTOCOL(DataAttributeType.STRING),
    GBL_PROTOCOL_VARIANT(DataAttributeType.STRING),
    GBL_OLI(DataAttributeType.STRING),
    GBL_CPC(DataAttributeType.STRING),
    GBL_CPC_PAI_TEL(DataAttributeType.STRING),
    GBL_CIC(DataAttributeType.STRING),
    GBL_JIP(DataAttributeType.STRING),
    GBL_CHARGE_INFO(DataAttributeType.PHONE_NUMBER),

    /**
     * The decimal and the two format variants of a value are separate constants, each tagged
     * STRING, so one value can be kept in several renderings side by side.
     */
    GBL_OPC_DECIMAL(DataAttributeType.STRING),
    GBL_OPC_ZCM_FORMAT(DataAttributeType.STRING),

    GBL_DPC_DECIMAL(DataAttributeType.STRING),
    GBL_DPC_ZCM_FORMAT(DataAttributeType.STRING),
    GBL_DPC_ZC_FORMAT(DataAttributeType.STRING),
    GBL_SSN(DataAttributeType.STRING),

    GBL_ORIGIN_INFO(DataAttributeType.STRING),

    GBL_ORIG_IP(DataAttributeType.STRING),

    GBL_ORIG_PORT(DataAttributeType.STRING),

    GBL_ORIGINATING_ADD(DataAttributeType.STRING),

    GBL_DIALOGUE_ID(DataAttributeType.STRING),

    GBL_CALL_ID(DataAttributeType.STRING),

    /**
     * These four constants use DATE. For example, GBL_CALL_START_TIME.getType() returns
     * DataAttributeType.DATE.
     */
    GBL_CALL_START_TIME(DataAttributeType.DATE),

    GBL_CALL_RINGING_TIME(DataAttributeType.DATE),

    GBL_CALL_ANSWER_TIME(DataAttributeType.DATE),

    GBL_CALL_END_TIME(DataAttributeType.DATE),

    GBL_DB_VERSION(DataAttributeType.STRING),

    GBL_SUBSCRIPTION_VERSION(DataAttributeType.STRING),

    GBL_CHARGE_NUMBER(DataAttributeType.PHONE_NUMBER),
    GBL_ORIG_CALLED_PARTY_NUMBER(DataAttributeType.PHONE_NUMBER),
    /**
     * Constants from here that start with LEG2_P sit next to GBL ones of similar name, such as
     * GBL_CHARGE_NUMBER and LEG2_P_CHARGE_NUMBER. They are distinct constants with their own
     * ordinals and names.
     */
    LEG2_P_CHARGE_NUMBER(DataAttributeType.PHONE_NUMBER),

    LEG2_P_OUTPULSE_NUM(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMADIGITSDIALEDWC1(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMADIGITSDIALEDWC2(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMADIGITSDIALEDWC3(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMADIGITSDIALEDWC4(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMADIGITSDIALEDWC5(DataAttributeType.PHONE_NUMBER),
    LEG2_P_GENERIC_ADDR_DIALED_NUM(DataAttributeType.PHONE_NUMBER),
    LEG2_P_GENERIC_ADDR_DESTINATION_NUM(DataAttributeType.PHONE_NUMBER),
    CALLDATA_P_AIN_CONNECT_TIME(DataAttributeType.STRING),
    CALLDATA_P_AIN_TERMINATION_IND(DataAttributeType.STRING),


    /**
     * Five of the carrier constants use CARRIER_INFO. The two carrier selection codes in this
     * group are plain STRING.
     */
    GBL_CARRIER(DataAttributeType.CARRIER_INFO),
    GBL_ALT_CARRIER(DataAttributeType.CARRIER_INFO),
    GBL_SECOND_ALT_CARRIER(DataAttributeType.CARRIER_INFO),
    LEG2_P_CARRIER(DataAttributeType.CARRIER_INFO),
    LEG2_P_CARRIER_SELECTION_CODE(DataAttributeType.STRING),
    LEG2_P_ALT_CARRIER(DataAttributeType.CARRIER_INFO),
    LEG2_P_SECOND_ALT_CARRIER(DataAttributeType.CARRIER_INFO),
    GBL_CARRIER_SELECTION_CODE(DataAttributeType.STRING),

    GBL_COLLECTED_ADDRESS_INFO(DataAttributeType.PHONE_NUMBER),
    GBL_AMA_ALT_BILLING_NUMBER(DataAttributeType.PHONE_NUMBER),
    GBL_REDIRECTING_PARTY_ID(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMA_ALT_BILLING_NUMBER(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMALINENUMBER(DataAttributeType.PHONE_NUMBER),
    LEG2_P_AMALINENUMBER2(DataAttributeType.PHONE_NUMBER),
    LEG2_P_CALLING_PARTY(DataAttributeType.PHONE_NUMBER),


    GBL_CHARGE_PARTY_STATION_TYPE(DataAttributeType.STRING),
    GBL_TRIGGER_CRITERIA(DataAttributeType.STRING),
    LEG2_P_CHARGE_PARTY_STATION_TYPE(DataAttributeType.STRING),
    GBL_USER_ID_TRUNK_GROUP_ID(DataAttributeType.STRING),
    GBL_USER_ID_DN(DataAttributeType.STRING),
    GBL_USER_ID_PRIVATE_FACILITY_GID(DataAttributeType.STRING),
    GBL_AMASLPID(DataAttributeType.STRING),

    GBL_AMALINENUMBER(DataAttributeType.STRING),
    LEG2_P_AMASLPID(DataAttributeType.STRING),


    /**
     * Four constants use BILLING_INDICATOR_INFO. GBL_PRIMARY_TRUNK_GROUP and, further down,
     * LEG2_P_PRIMARY_TRUNK_GROUP are the only ones tagged TRUNK_GROUP_INFO.
     */
    GBL_OVERFLOW_BILLING_IND(DataAttributeType.BILLING_INDICATOR_INFO),
    GBL_PRIMARY_BILLING_IND(DataAttributeType.BILLING_INDICATOR_INFO),
    LEG2_P_OVERFLOW_BILLING_IND(DataAttributeType.BILLING_INDICATOR_INFO),
    LEG2_P_PRIMARY_BILLING_IND(DataAttributeType.BILLING_INDICATOR_INFO),
    GBL_PRIMARY_TRUNK_GROUP(DataAttributeType.TRUNK_GROUP_INFO),

    GBL_COLLECTED_DIGITS(DataAttributeType.STRING),

    /**
     * The CALLDATA_P time constants use DATE, while the earlier CALLDATA_P_AIN_CONNECT_TIME is
     * STRING. The type comes from the constant, not from a naming pattern.
     */
    CALLDATA_P_CALL_START_TIME(DataAttributeType.DATE),
    CALLDATA_P_CALL_CONNECT_TIME(DataAttributeType.DATE),
    CALLDATA_P_CALL_DISCONNECT_TIME(DataAttributeType.DATE),
    CALLDATA_P_RECORD_START_TIME(DataAttributeType.DATE),
    CALLDATA_P_RECORD_END_TIME(DataAttributeType.DATE),
    CALLDATA_P_TERM_LEG_CALL_ID(DataAttributeType.STRING),
    CALLDATA_P_CALL_MS_CONNECT_TIME(DataAttributeType.DATE),
    /**
     * Only this constant is tagged TERM_REDIRECTION_CONTACT.
     */
    CALLDATA_NP_REDIRECT_ADDRESS_LIST(DataAttributeType.TERM_REDIRECTION_CONTACT),
    CALLDATA_NP_CM_CALL_ALLOWED(DataAttributeType.STRING),
    LEG2_P_DESTINATION_NUMBER(DataAttributeType.PHONE_NUMBER),
    LEG1_P_STR_PRI_NUMBER(DataAttributeType.STRING),
    LEG2_P_REDIRECTING_PARTY_ID(DataAttributeType.PHONE_NUMBER),
    LEG2_P_PRIMARY_TRUNK_GROUP(DataAttributeType.TRUNK_GROUP_INFO),
    /**
     * The two flags and GBL_CAUSE_CODE below use INTEGER.
     */
    GBL_TRACE_FLAG(DataAttributeType.INTEGER),
    GBL_DEBUG_FLAG(DataAttributeType.INTEGER),
    GBL_STATUS(DataAttributeType.STRING),
    GBL_CHARGE_NUMBER_LENGTH(DataAttributeType.STRING),
    GBL_ACCESS_CODE(DataAttributeType.PHONE_NUMBER),
    GBL_APPEND_DIGITS(DataAttributeType.STRING),
    GBL_DATE_NEW(DataAttributeType.STRING),
    GBL_RECORD_FILE_NAME(DataAttributeType.STRING),
    GBL_CAUSE_CODE(DataAttributeType.INTEGER),
    GBL_NOA(DataAttributeType.STRING),
    CALLDATA_P_MODIFIED_CALLING_NUMBER(DataAttributeType.STRING),
    CALLDATA_P_MODIFIED_CALLING_DISPLAY_NAME(DataAttributeType.STRING),

    GBL_CALLING_ISUB(DataAttributeType.STRING),
    GBL_CALLED_ISUB(DataAttributeType.STRING),

    LEG2_P_CALLING_ISUB(DataAttributeType.STRING),
    LEG2_P_CALLED_ISUB(DataAttributeType.STRING),

    LEG2_P_OUT_CALLING_ISUB(DataAttributeType.STRING),
    LEG2_P_OUT_CALLED_ISUB(DataAttributeType.STRING),
    GBL_CALL_DATA(DataAttributeType.INTEGER),
    GBL_EVENT(DataAttributeType.INTEGER),

    LEG2_NP_SEND_FORWARD_CALL_FOR_TERM_ATTEMPT(DataAttributeType.STRING),
    LEG2_NP_AIN_SEND_NOTIFICATION(DataAttributeType.STRING),

    GBL_TIMER_NAME(DataAttributeType.STRING),
    GBL_CALLING_PARTY_PAI_TEL_HEADER(DataAttributeType.PHONE_NUMBER),
    GBL_SCCP_CALLED_PARTY_GT_DIGIT(DataAttributeType.STRING),

    GBL_FT_STATUS(DataAttributeType.STRING),
    GBL_RELEASE_REASON_CODE(DataAttributeType.STRING),
    GBL_HISTORY_INFO(DataAttributeType.STRING),

    CONFIG_SERVER_SITE_NAME(DataAttributeType.STRING),
    GBL_NOANSWER_TIMER(DataAttributeType.STRING),
    GBL_LATA(DataAttributeType.STRING),
    LEG2_P_PSX_QTYPE(DataAttributeType.STRING),
    /**
     * Within the LEG2_P_PSX group, LEG2_P_PSX_IS_PORTED and LEG2_P_PSX_DPC_DECIMAL are INTEGER and
     * the rest are STRING.
     */
    LEG2_P_PSX_IS_PORTED(DataAttributeType.INTEGER),
    LEG2_P_PSX_DPC_DECIMAL(DataAttributeType.INTEGER),
    LEG2_P_PSX_SSN(DataAttributeType.STRING),
    LEG2_P_PSX_RN(DataAttributeType.STRING),
    LEG2_P_PSX_DPC(DataAttributeType.STRING),
    LEG2_P_PSX_SPID(DataAttributeType.STRING),

    //LIDB
    GBL_LIDB_QUERY_TYPE(DataAttributeType.STRING),

    //BNS
    GBL_BNS_BILLING_NUM(DataAttributeType.PHONE_NUMBER),
    /**
     * The LEG2_P_BNS constants are mostly STRING. The three IC indicators are INTEGER, and the
     * preference identifiers and reference number are PHONE_NUMBER.
     */
    LEG2_P_BNS_M_COMPANY_ID(DataAttributeType.STRING),
    LEG2_P_BNS_M_RECORD_STATUS_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_M_COLLECT_ACCEPTANCE_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_M_THIRD_NUMBER_ACCEPTANCE_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_M_TREATMENT_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_M_SERVICE_OR_EQUIPMENT_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_M_INTERCEPT_INDICATOR(DataAttributeType.STRING),
    LEG2_P_BNS_O_RAO_DIGIT(DataAttributeType.STRING),
    LEG2_P_BNS_M_IC_INDICATOR_APIC(DataAttributeType.INTEGER),
    LEG2_P_BNS_M_IC_INDICATOR_PPIC(DataAttributeType.INTEGER),
    LEG2_P_BNS_M_IC_INDICATOR_PINC(DataAttributeType.INTEGER),
    LEG2_P_BNS_O_ALT_PREF_IC_DIGIT_IDENTIFIER(DataAttributeType.PHONE_NUMBER),
    LEG2_P_BNS_O_PREF_INC_DIGIT_IDENTIFIER(DataAttributeType.PHONE_NUMBER),
    LEG2_P_BNS_O_REF_NUM(DataAttributeType.PHONE_NUMBER),
    LEG2_P_BNS_O_ACC_OWNER(DataAttributeType.STRING),
    LEG2_P_BNS_O_BILING_SER_PROV(DataAttributeType.STRING),

    //Application error
    LEG2_P_APP_ERR_CODE_IDENTIFIER(DataAttributeType.STRING),
    LEG2_P_APP_ERR_CODE(DataAttributeType.STRING),

    //Generic Name

    GBL_GN_DIAL_TONE_SERVICE(DataAttributeType.STRING),
    /**
     * In the LEG2_P_GN group, the name is STRING, availability, presentation, ACG and component
     * values are INTEGER, and LEG2_P_GN_M_CALLING_PARTY is PHONE_NUMBER.
     */
    LEG2_P_GN_M_GENERIC_NAME(DataAttributeType.STRING),
    LEG2_P_GN_M_GENERIC_NAME_AVAILABILITY(DataAttributeType.INTEGER),
    LEG2_P_GN_M_GENERIC_NAME_PRESENTATION(DataAttributeType.INTEGER),
    LEG2_P_GN_M_ACG_DURATION(DataAttributeType.INTEGER),
    LEG2_P_GN_M_ACG_GAP(DataAttributeType.INTEGER),
    LEG2_P_GN_M_COMPONENT_ID(DataAttributeType.INTEGER),
    LEG2_P_GN_M_CALLING_PARTY(DataAttributeType.PHONE_NUMBER),

    //Enum
    GBL_ENUM_REQUEST_RECEIVED(DataAttributeType.STRING),
    /**
     * These constants hold STRING values. Appending new constants at the end keeps the ordinals of
     * all earlier constants unchanged.
     */
    GBL_ENUM_AUS(DataAttributeType.STRING),
    GBL_ENUM_KEY(DataAttributeType.STRING),

    /**
     * The lone semicolon closes the constant list, so the trailing comma after the last constant
     * is legal. New constants can be added above it without editing neighbouring lines.
     */
    ;
    /**
     * Holds the DataAttributeType given in each constant's declaration. In this file, the
     * constructor is its only writer.
     */
    DataAttributeType type;

    /**
     * Enum constructors are implicitly private, so only the constants above call this one. Each
     * passes a named DataAttributeType constant, never null.
     */
    MphUtilityDataAttribute(DataAttributeType type) {
        this.type = type;
    }

    /**
     * Returns the type stored for this constant. For example, GBL_CARRIER.getType() yields
     * CARRIER_INFO and GBL_EVENT.getType() yields INTEGER, so callers can branch on the result to
     * decide how to handle the value.
     */
    public DataAttributeType getType() {
        return type;
    }


}
