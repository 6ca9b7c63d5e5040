/*
 * Checked exception that carries only a message string and no cause.
 */
package com.fenranex.mphutility.exceptions;

public class MphDataProcessingException extends Exception {

	public MphDataProcessingException(String s) {
		super(s);
	}
}
