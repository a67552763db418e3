/*
 * Typed front end over AbstractLog: each call builds a new AverageDecimalValue from the key and
 * one number, using the key both for the map and the object.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.AverageDecimalValue;

public class AverageDecimalValueLog extends AbstractLog<AverageDecimalValue> {
	
	public void create(String key, double value) {
		create(key, new AverageDecimalValue(key, value));
	}
	
	public void create(String key, float value) {
		create(key, new AverageDecimalValue(key, value));
	}
	
	public void createOrUpdate(String key, double value) {
		// Replaces any existing entry with a fresh object made from this value alone.
		createOrUpdate(key, new AverageDecimalValue(key, value));
	}
	
	public void createOrUpdate(String key, float value) {
		createOrUpdate(key, new AverageDecimalValue(key, value));
	}
	
	public void update(String key, double value) {
		update(key, new AverageDecimalValue(key, value));
	}
	
	public void update(String key, float value) {
		update(key, new AverageDecimalValue(key, value));
	}
	
	public void updateOrCreate(String key, double value) {
		updateOrCreate(key, new AverageDecimalValue(key, value));
	}
	
	public void updateOrCreate(String key, float value) {
		updateOrCreate(key, new AverageDecimalValue(key, value));
	}
	
	public AverageDecimalValue fetchOrCreate(String key, double value) {
		// The object is built even when the key exists, then discarded in favour of the stored
		// one.
		return fetchOrCreate(key, new AverageDecimalValue(key, value));
	}
	
	public AverageDecimalValue fetchOrCreate(String key, float value) {
		return fetchOrCreate(key, new AverageDecimalValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		// Refreshes this log's own view, then each stored value's.
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(AverageDecimalValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
