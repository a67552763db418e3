/*
 * Log of DecimalListValue keyed by the list's key, offering only fetchOrCreate plus a cascading
 * reloadEntries.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.DecimalListValue;

public class DecimalListValueLog extends AbstractLog<DecimalListValue> {
	
	public DecimalListValue fetchOrCreate(String key, double value, double... values) {
		// An existing list is returned unchanged; the given values are not appended to it.
		return fetchOrCreate(key, new DecimalListValue(key, value, values));
	}
	
	public DecimalListValue fetchOrCreate(String key, float value, float... values) {
		return fetchOrCreate(key, new DecimalListValue(key, value, values));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DecimalListValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
