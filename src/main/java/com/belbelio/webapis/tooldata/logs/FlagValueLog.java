/*
 * Typed front end over AbstractLog that wraps each boolean with its key in a new FlagValue before
 * delegating.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.FlagValue;

public class FlagValueLog extends AbstractLog<FlagValue> {
	
	public void create(String key, boolean value) {
		create(key, new FlagValue(key, value));
	}
	
	public void createOrUpdate(String key, boolean value) {
		// Overwrites whatever FlagValue the key held; create would keep it.
		createOrUpdate(key, new FlagValue(key, value));
	}
	
	public void update(String key, boolean value) {
		update(key, new FlagValue(key, value));
	}
	
	public void updateOrCreate(String key, boolean value) {
		updateOrCreate(key, new FlagValue(key, value));
	}
	
	public FlagValue fetchOrCreate(String key, boolean value) {
		// Returns the existing flag if present, so its value may differ from the argument.
		return fetchOrCreate(key, new FlagValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(FlagValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
