/*
 * Typed front end over AbstractLog for AverageNumberValue: each long or int overload builds a new
 * object from the key and the number, then delegates to the matching base method.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.AverageNumberValue;

public class AverageNumberValueLog extends AbstractLog<AverageNumberValue> {
	
	public void create(String key, long value) {
		create(key, new AverageNumberValue(key, value));
	}
	
	public void create(String key, int value) {
		create(key, new AverageNumberValue(key, value));
	}
	
	public void createOrUpdate(String key, long value) {
		// Any existing entry is replaced by a fresh object holding only this value.
		createOrUpdate(key, new AverageNumberValue(key, value));
	}
	
	public void createOrUpdate(String key, int value) {
		createOrUpdate(key, new AverageNumberValue(key, value));
	}
	
	public void update(String key, long value) {
		// Does nothing if the key is absent, though the object is still constructed.
		update(key, new AverageNumberValue(key, value));
	}
	
	public void update(String key, int value) {
		update(key, new AverageNumberValue(key, value));
	}
	
	public void updateOrCreate(String key, long value) {
		updateOrCreate(key, new AverageNumberValue(key, value));
	}
	
	public void updateOrCreate(String key, int value) {
		updateOrCreate(key, new AverageNumberValue(key, value));
	}
	
	public AverageNumberValue fetchOrCreate(String key, long value) {
		return fetchOrCreate(key, new AverageNumberValue(key, value));
	}
	
	public AverageNumberValue fetchOrCreate(String key, int value) {
		return fetchOrCreate(key, new AverageNumberValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		// Refreshes the base view first, then each stored value in turn.
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(AverageNumberValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
