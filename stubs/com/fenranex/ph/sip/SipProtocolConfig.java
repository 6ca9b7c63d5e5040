package com.fenranex.ph.sip;

/**
 * Stand-in for the host's SIP protocol configuration: the values are the JVM's system properties,
 * so -DSERVER_SITE_NAME=... answers the key SERVER_SITE_NAME.
 */
public class SipProtocolConfig {

	/**
	 * Gets a configuration value.
	 *
	 * @param key the configuration key
	 * @return the value, or null when it is not configured
	 */
	public static String getConfigData(String key) {
		return System.getProperty(key);
	}
}
