package com.fenranex.mphutility.datatype;

import java.io.Serializable;

/**
 * An SMS service variable, kept in the SMS data map of ServiceStateData; its value is text.
 */
public class SmsVariableData implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** The value of the variable. */
	private String value;

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value the value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "SmsVariableData{value='" + value + "'}";
	}
}
