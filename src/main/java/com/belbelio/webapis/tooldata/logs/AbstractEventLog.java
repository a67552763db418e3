package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.common.Event;

public abstract class AbstractEventLog<T extends Event> extends AbstractLog<T> {
	
	protected int nextId = 1;
	
	// Events are stored under their key, a colon and their id, so key "a1" with id 2 and key "a"
	// with id 12 stay apart
	public void create(T entry) {
		create(entry.getKey() + ":" + entry.getID(), entry);
	}
	
	public T fetch(int id, String key) {
		return fetch(key + ":" + id);
	}
	
	/**
	 * Hands out 1, 2, 3 in order, one id to each caller.
	 */
	public synchronized int nextAvailableID() {
		return nextId++;
	}
	
}
