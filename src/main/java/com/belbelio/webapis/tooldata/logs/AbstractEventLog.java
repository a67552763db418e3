package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.common.Event;

public abstract class AbstractEventLog<T extends Event> extends AbstractLog<T> {
	
	protected int nextId = 1;
	
	// Events are stored under their key followed by their id
	public void create(T entry) {
		// Key and id are joined without a separator, so key "a1" with id 2 and key "a" with id 12
		// both map to "a12", and create keeps only the first.
		create(entry.getKey() + entry.getID(), entry);
	}
	
	public T fetch(int id, String key) {
		return fetch(key + id);
	}
	
	/**
	 * Hands out 1, 2, 3 in order; the counter is not atomic, so concurrent callers can receive the
	 * same id.
	 */
	public int nextAvailableID() {
		return nextId++;
	}
	
}
