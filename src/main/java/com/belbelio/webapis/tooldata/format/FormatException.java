package com.belbelio.webapis.tooldata.format;

/**
 * Exception thrown when errors occur during the serialisation or deserialising of data
 */
public class FormatException extends Exception {
	/**
	 * A generic format exception error
	 */
	public FormatException() {
		// This is a fallback message for when no details are supplied.
		super("A format exception occurred");
	}
	
	/**
	 * A format exception error with custom details
	 * 
	 * @param details
	 *            Exception additional information
	 */
	public FormatException(String details) {
		// Callers pass a human-readable reason; no cause is chained.
		super(details);
	}
}
