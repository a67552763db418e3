/*
 * Extends the keyed value list with a caller-supplied id and a Date taken at construction.
 */
package com.belbelio.webapis.tooldata.lists;

import com.belbelio.webapis.tooldata.common.Event;

import java.util.Date;

public abstract class AbstractListEvent<T> extends AbstractListValue<T> implements Event {
	
	private final int id;
	private final Date logged;
	
	public AbstractListEvent(int id, String key, T value, T...values) {
		super(key, value, values);
		
		this.id = id;
		// Captured once here; getLogged returns this same Date object.
		this.logged = new Date();
	}
	
	@Override
	public int getID() {
		return id;
	}
	
	@Override
	public Date getLogged() {
		return logged;
	}
	
}
