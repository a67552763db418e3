package com.belbelio.webapis.tooldata.format;

import com.belbelio.webapis.tooldata.SessionCapture;
import com.belbelio.webapis.tooldata.events.AbstractEvent;
import com.belbelio.webapis.tooldata.events.LogEvent;
import com.belbelio.webapis.tooldata.lists.AbstractListEvent;
import com.belbelio.webapis.tooldata.logs.AbstractEventLog;
import com.belbelio.webapis.tooldata.logs.AbstractLog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Class used to convert Java objects to JSON objects
 * specifically for sending to the network.
 * <p>
 * This class excludes fields that are not sent in requests:<br>
 * - The entry map of a log<br>
 * - The next id of an event log<br>
 * - IDs of events, list events and log events<br>
 * - The ID and logged date-time stamp of a session capture
 */
public class JSONRequestExclusionStrategy implements ExclusionStrategy {
	
	@Override
	public boolean shouldSkipClass(Class<?> theClass) {
		return false;
	}
	
	@Override
	public boolean shouldSkipField(FieldAttributes field) {
		// Each check compares the declaring class exactly, so it catches inherited fields but not
		// same-named fields declared in subclasses.
		if (field.getDeclaringClass() == AbstractLog.class) {
			//exclude hashmap, but send entries
			return field.getName().equals("entryMap");
		} else if (field.getDeclaringClass() == AbstractEventLog.class) {
			//exclude next id
			return field.getName().equals("nextId");
		} else if (field.getDeclaringClass() == AbstractEvent.class) {
			return field.getName().equals("id");
		} else if (field.getDeclaringClass() == AbstractListEvent.class) {
			return field.getName().equals("id");
		} else if (field.getDeclaringClass() == SessionCapture.class) {
			// For a session capture, both its id and its logged timestamp are left out of request
			// JSON.
			return field.getName().equals("id") || field.getName().equals("logged");
		} else if (field.getDeclaringClass() == LogEvent.class) {
			return field.getName().equals("id");
		} else {
			return false;
		}
	}
}
