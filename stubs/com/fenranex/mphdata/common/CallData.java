package com.fenranex.mphdata.common;

import com.fenranex.ph.common.enums.CallDataAttribute;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the host's call data: the values of one call, kept in a map by attribute.
 */
public class CallData {

	/** The values of the call. */
	private final Map<CallDataAttribute, Object> values = new EnumMap<CallDataAttribute, Object>(CallDataAttribute.class);

	/**
	 * Gets the value of an attribute.
	 *
	 * @param attribute the attribute
	 * @return the value, or null when unset
	 */
	public Object get(CallDataAttribute attribute) {
		return values.get(attribute);
	}

	/**
	 * Sets the value of an attribute.
	 *
	 * @param attribute the attribute
	 * @param value the value
	 */
	public void set(CallDataAttribute attribute, Object value) {
		values.put(attribute, value);
	}
}
