package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.DateValue;

import java.util.Date;

/**
 * Each convenience method wraps the date in a new entry under the same key.
 */
public class DateValueLog extends AbstractLog<DateValue> {
	
	/**
	 * The new entry is built even when create will discard it because the key exists.
	 */
	public void create(String key, Date value) {
		create(key, new DateValue(key, value));
	}
	
	public void createOrUpdate(String key, Date value) {
		createOrUpdate(key, new DateValue(key, value));
	}
	
	public void update(String key, Date value) {
		update(key, new DateValue(key, value));
	}
	
	public void updateOrCreate(String key, Date value) {
		updateOrCreate(key, new DateValue(key, value));
	}
	
	/**
	 * Returns the existing entry if present, ignoring the date passed.
	 */
	public DateValue fetchOrCreate(String key, Date value) {
		return fetchOrCreate(key, new DateValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DateValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
