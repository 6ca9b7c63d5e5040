package com.fenranex.mphdata.common;

/**
 * Stand-in for the host's protocol of a call.
 */
public enum Protocol {
	SIP,
	ITUINAPCS1_SCF,
	AIN_SCF,
	CAPV2_SCF,
	HTTP,
	MAP_SCF,
	ITUINAPCS2_SCF,
	ENUM
}
