package com.fenranex.mphutility.datatype;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * The Class JavaNodeStaticVariableSpace.
 */
public class JavaNodeStaticVariableSpace implements Serializable {
	
	/** Logger */
	private static final Logger logger = Logger.getLogger(JavaNodeStaticVariableSpace.class);

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** The map holding key as variable name and value as the variable value. */
	private Map<String, Object> localVariableMap = null;

	/**
	 * Instantiates a new java node static variable space.
	 */
	public JavaNodeStaticVariableSpace() {
		// ConcurrentHashMap rejects null keys and null values, so setVariable with either one
		// null, or getVariable(null), throws NullPointerException.
		localVariableMap = new ConcurrentHashMap<String, Object>();
	}

	/**
	 * Gets the local variable map.
	 *
	 * @return the local variable map
	 */
	public Map<String, Object> getLocalVariableMap() {
		return localVariableMap;
	}

	/**
	 * Sets the local variable map.
	 *
	 * @param localVariableMap
	 *            the local variable map
	 */
	public void setLocalVariableMap(Map<String, Object> localVariableMap) {
		// The given map replaces the current one as is, so its own null and concurrency rules
		// apply from then on.
		this.localVariableMap = localVariableMap;
	}

	/**
	 * Gets the variable.
	 *
	 * @param key
	 *            the key
	 * @return the variable
	 */
	public Object getVariable(String key) {
		return localVariableMap.get(key);
	}

	/**
	 * Sets the variable.
	 *
	 * @param key
	 *            the key
	 * @param value
	 *            the value
	 */
	public void setVariable(String key, Object value) {
		localVariableMap.put(key, value);
	}
}
