package com.fenranex.ph.inapcs1scf;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the host's INAP CS1 protocol utility.
 */
public class InapCS1ScfProtocolUtil {

	/**
	 * Left-pads a string with zeros to the given length.
	 *
	 * @param value the string
	 * @param length the length
	 * @return the padded string; one as long or longer is returned as it is
	 */
	public static String lPad(String value, int length) {
		return StringUtils.leftPad(value, length, '0');
	}
}
