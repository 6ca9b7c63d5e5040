/*
 * Enumerates the kinds of value that a data attribute can be typed as.
 */
package com.fenranex.mphutility.enums;

public enum DataAttributeType {
	STRING, 
	PHONE_NUMBER, 
	DATE, 
	PROTOCOL, 
	CARRIER_INFO,
	BILLING_INDICATOR_INFO,
	TRUNK_GROUP_INFO,
	INTEGER,
	TERM_REDIRECTION_CONTACT;
}
