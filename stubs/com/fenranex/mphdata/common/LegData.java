package com.fenranex.mphdata.common;

import com.fenranex.ph.common.enums.LegDataAttributes;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the host's leg data: the values of one call leg, kept in a map by attribute.
 */
public class LegData {

	/** The values of the leg. */
	private final Map<LegDataAttributes, Object> values = new EnumMap<LegDataAttributes, Object>(LegDataAttributes.class);

	/**
	 * Gets the value of an attribute.
	 *
	 * @param attribute the attribute
	 * @return the value, or null when unset
	 */
	public Object get(LegDataAttributes attribute) {
		return values.get(attribute);
	}

	/**
	 * Sets the value of an attribute.
	 *
	 * @param attribute the attribute
	 * @param value the value
	 */
	public void set(LegDataAttributes attribute, Object value) {
		values.put(attribute, value);
	}

	/**
	 * Removes the value of an attribute.
	 *
	 * @param attribute the attribute
	 */
	public void remove(LegDataAttributes attribute) {
		values.remove(attribute);
	}
}
