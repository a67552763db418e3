package com.belbelio.webapis.tooldata.format;

import com.belbelio.webapis.tooldata.logs.AbstractLog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Class used to convert Java objects to JSON objects
 * specifically for saving to file. This is used to
 * discard Java Objects which should not be converted to JSON (the
 * entries of a log)
 */
public class JSONFileExclusionStrategy implements ExclusionStrategy {
	
	/**
	 * No whole class is skipped; exclusion is done per field only.
	 */
	@Override
	public boolean shouldSkipClass(Class<?> theClass) {
		return false;
	}
	
	@Override
	public boolean shouldSkipField(FieldAttributes field) {
		// Only fields declared in AbstractLog itself match, so subclasses that declare their own
		// field named entries are still written.
		if (field.getDeclaringClass() == AbstractLog.class) {
			return field.getName().equals("entries");
		} else {
			return false;
		}
	}
}
