package com.belbelio.webapis.tooldata.format;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Class used to convert Java objects to JSON objects and back again.
 */
public final class JSONFormatter {
	
	/**
	 * Private constructor, to avoid instantiation.
	 */
	private JSONFormatter() {
	}
	
	/**
	 * Converts a Java object to a JSON string, using Gson.
	 * 
	 * @param object
	 *            Object to be converted to JSON
	 * @param gsonBuilder
	 *            Gson builder
	 * @return JSON string
	 * @throws FormatException
	 *             JSON format is invalid
	 */
	public static String objectToJSON(Object object, Gson gsonBuilder)
			throws FormatException {
		//check arguments
		if (object == null) {
			throw new IllegalArgumentException("Object must be provided");
		} else if (gsonBuilder == null) {
			throw new IllegalArgumentException("Gson object must be provided");
		}
		//attempt conversion
		String formatted = null;
		try {
			// Any Gson failure is wrapped as a FormatException, and the original cause is dropped.
			formatted = gsonBuilder.toJson(object);
		} catch (Exception ex) {
			throw new FormatException("Object to JSON conversion failed");
		}
		return formatted;
	}
	
	/**
	 * Converts a JSON string to a Java object, using Gson.
	 * 
	 * @param string
	 *            JSON string
	 * @param classRef
	 *            Reference to the Java object's class
	 * @param gsonBuilder
	 *            Gson builder
	 * @return JSON object
	 * @throws FormatException
	 *             JSON format is invalid
	 */
	public static Object jsonToObject(String string, Class<?> classRef,
			Gson gsonBuilder) throws FormatException {
		//check arguments
		if (string == null) {
			throw new IllegalArgumentException(
					"Formatted string must be provided");
		} else if (classRef == null) {
			throw new IllegalArgumentException("Class must be provided");
		} else if (gsonBuilder == null) {
			throw new IllegalArgumentException("Gson object must be provided");
		}
		//attempt conversion
		Object object = null;
		try {
			// Gson can return null for an empty string, so callers can receive null without an
			// exception.
			object = gsonBuilder.fromJson(string, classRef);
		} catch (Exception ex) {
			// Malformed JSON and type mismatches both surface as this one message.
			throw new FormatException(
					"JSON to Object conversion failed - invalid JSON");
		}
		return object;
	}
	
	/**
	 * Creates a Gson builder for custom serialising of objects.
	 * <p>
	 * This builder ignores fields marked as transient, and includes no escape characters.
	 * <p>
	 * Used for network requests.
	 * 
	 * @return Gson builder
	 */
	public static Gson gsonRequestBuilder() {
		// The request and file builders differ only in exclusion strategy. Dates use second
		// precision, so milliseconds are lost on a round trip.
		Gson builder = new GsonBuilder()
				.setExclusionStrategies(new JSONRequestExclusionStrategy())
				.setDateFormat("yyyy-MM-dd HH:mm:ss")
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.disableHtmlEscaping()
				.create();
		return builder;
	}
	
	/**
	 * Creates a Gson builder for custom serialising of objects.
	 * <p>
	 * This builder ignores fields marked as transient, and includes no escape characters.
	 * <p>
	 * Used for file storage.
	 * 
	 * @return Gson builder
	 */
	public static Gson gsonFileBuilder() {
		// Field names become lower_case_with_underscores, so a file written with another naming
		// policy will not map back to these fields.
		Gson builder = new GsonBuilder()
				.setExclusionStrategies(new JSONFileExclusionStrategy())
				.setDateFormat("yyyy-MM-dd HH:mm:ss")
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
				.disableHtmlEscaping()
				.create();
		return builder;
	}
}
