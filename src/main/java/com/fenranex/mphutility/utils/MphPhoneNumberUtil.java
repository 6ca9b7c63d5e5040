/*
 * Pulls three-digit segments out of a phone number by counting back from its last digit, so a
 * leading prefix is ignored. Both segment getters return null when the input is shorter than the
 * configured number length.
 */
package com.fenranex.mphutility.utils;

import com.fenranex.mphutility.constants.MphUtilityConstants;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class MphPhoneNumberUtil {

	private static Logger logger = Logger.getLogger(MphPhoneNumberUtil.class);

	// method to get NXX
	static String getNXX(String digits){
		String retVal = null;
		if (digits.length() >= MphUtilityConstants.NUMBER_LENGTH) {
			// For "15551234567" (length 11), this takes indices 4 to 7, giving "123".
			retVal = StringUtils.substring(digits, digits.length() - 7, digits.length() - 4);
		}
		return retVal ;
	}
	
	//method to get NPA
	static String getNPA(String digits){
		String retVal = null;
		if (digits.length() >= MphUtilityConstants.NUMBER_LENGTH) {
			// For "15551234567", this takes indices 1 to 4, giving "555".
			retVal = StringUtils.substring(digits, digits.length() - 10, digits.length() - 7);
		}
		return retVal ;	
	}
	
	// always returns the default country code
	static String checkCountryCodePresent(String digits){
		return "+1";
	}
}
