/*
 * Typed front end over AbstractLog for DecimalValue: each double or float overload wraps the
 * number with its key in a new object and delegates to the base method of the same name.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.DecimalValue;

public class DecimalValueLog extends AbstractLog<DecimalValue> {
	
	public void create(String key, double value) {
		create(key, new DecimalValue(key, value));
	}
	
	public void create(String key, float value) {
		create(key, new DecimalValue(key, value));
	}
	
	public void createOrUpdate(String key, double value) {
		// Unlike create, this overwrites any stored value under the key.
		createOrUpdate(key, new DecimalValue(key, value));
	}
	
	public void createOrUpdate(String key, float value) {
		createOrUpdate(key, new DecimalValue(key, value));
	}
	
	public void update(String key, double value) {
		// Ignored for an unknown key; the new object is still constructed first.
		update(key, new DecimalValue(key, value));
	}
	
	public void update(String key, float value) {
		update(key, new DecimalValue(key, value));
	}
	
	public void updateOrCreate(String key, double value) {
		updateOrCreate(key, new DecimalValue(key, value));
	}
	
	public void updateOrCreate(String key, float value) {
		updateOrCreate(key, new DecimalValue(key, value));
	}
	
	public DecimalValue fetchOrCreate(String key, double value) {
		return fetchOrCreate(key, new DecimalValue(key, value));
	}
	
	public DecimalValue fetchOrCreate(String key, float value) {
		return fetchOrCreate(key, new DecimalValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		// Base view first, then each stored DecimalValue's reloadEntries runs.
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DecimalValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
