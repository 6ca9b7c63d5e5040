/*
 * Shared constants for the utility: the trace flag literals, protocol name strings and calling
 * presentation labels. It also holds variable name prefixes, numeric address codes, precompiled
 * split patterns and padding settings. MphUtility compares the trace flag against TRUE.
 */
package com.fenranex.mphutility.constants;

import java.util.regex.Pattern;

/**
 * The Class MphUtilityConstants.
 */
public class MphUtilityConstants {

	/**
	 * Compared with equals, so only this exact upper-case spelling counts as true.
	 */
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	/**
	 * Protocol names as plain strings, compared by value wherever they are used.
	 */
	public static final String PROTOCOL_SIP = "SIP";
	public static final String PROTOCOL_INAPCS1 = "ITUINAPCS1_SCF";
	public static final String PROTOCOL_AIN = "AIN_SCF";
	public static final String PROTOCOL_CAPV2 = "CAPV2_SCF";
	public static final String PROTOCOL_HTTP = "HTTP";
	public static final String PROTOCOL_MAP = "MAP_SCF";
	public static final String PROTOCOL_INAPCS2 = "ITUINAPCS2_SCF";
	public static final String PROTOCOL_ENUM = "ENUM";
	public static final String CALLING_RESTRICTED = "Restricted";
	public static final String CALLING_ALLOWED = "Allowed";
	public static final String CALLING_ANONYMOUS = "Anonymous";
	/**
	 * Both this and ADDRESS_PRESENTATION_INDICATOR_ALLOWED are 0.
	 */
	public static final int SS7_PRESENTATION_ALLOWED = 0;
	public static final int NUMBER_LENGTH = 10;

	// variable name prefixes
	public static final String CALLDATA_DELIM = "CALLDATA_";
	/**
	 * Prefixes meant to be put in front of variable names, as their grouping comment says.
	 */
	public static final String LEG2DATA_DELIM = "LEG2_";
	public static final String LEG1DATA_DELIM = "LEG1_";
	public static final String CONFIG_DELIM = "CONFIG_";

	public static final int NATURE_OF_ADDRESS_SUBSCRIBER_NUMBER = 1;
	public static final int NATURE_OF_ADDRESS_NATIONAL_NUM = 3;
	public static final int NATURE_OF_ADDRESS_OPERATOR = 114;
	public static final int NUMBERING_PLAN_ISDN = 1;
	public static final int ADDRESS_PRESENTATION_INDICATOR_ALLOWED = 0;
	public static final int SCREENING_INDICATOR_NETWORK_PROVIDED = 3;
	public static final int NUMBER_INCOMPLETE_INDICTOR_COMPLETE = 0;

	/**
	 * Compiled once as static fields so callers can split with them repeatedly without compiling
	 * the regex each time.
	 */
	public static final Pattern PATTERN_COMMA = Pattern.compile(",");
	public static final Pattern PATTERN_HYPHEN = Pattern.compile("-");
	public static final Pattern PATTERN_HASH = Pattern.compile("#");
	/**
	 * Trunk group values are padded to 8 characters with the '0' character defined below.
	 */
	public static final int TRUNK_GROUP_PADDING_LENGTH = 8;
	public static final char PAD_WITH_ZERO = '0';
	public static final int CARRIER_PADDING_LENGTH = 4;
	/**
	 * The default carrier is 4 characters long, which matches CARRIER_PADDING_LENGTH.
	 */
	public static final String DEF_CARRIER = "0110";
	public static final String COMMA = ",";
}
