/*
 * Log of NumberListValue offering fetchOrCreate for long or int lists and a cascading
 * reloadEntries.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.NumberListValue;

public class NumberListValueLog extends AbstractLog<NumberListValue> {
	
	public NumberListValue fetchOrCreate(String key, long value, long... values) {
		return fetchOrCreate(key, new NumberListValue(key, value, values));
	}
	
	public NumberListValue fetchOrCreate(String key, int value, int... values) {
		// The list is built even if the key exists; the stored one wins and the ints are dropped.
		return fetchOrCreate(key, new NumberListValue(key, value, values));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(NumberListValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
