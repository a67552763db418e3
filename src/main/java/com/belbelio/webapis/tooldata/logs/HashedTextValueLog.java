/*
 * Typed front end over AbstractLog that wraps each string with its key in a new HashedTextValue
 * and delegates to the base method of the same name.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.HashedTextValue;

public class HashedTextValueLog extends AbstractLog<HashedTextValue> {
	
	public void create(String key, String value) {
		create(key, new HashedTextValue(key, value));
	}
	
	public void createOrUpdate(String key, String value) {
		createOrUpdate(key, new HashedTextValue(key, value));
	}
	
	public void update(String key, String value) {
		update(key, new HashedTextValue(key, value));
	}
	
	public void updateOrCreate(String key, String value) {
		updateOrCreate(key, new HashedTextValue(key, value));
	}
	
	public HashedTextValue fetchOrCreate(String key, String value) {
		// When the key exists, the stored value is returned and the given text is not applied.
		return fetchOrCreate(key, new HashedTextValue(key, value));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(HashedTextValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
