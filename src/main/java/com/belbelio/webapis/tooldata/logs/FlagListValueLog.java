/*
 * Log of FlagListValue offering fetchOrCreate, which leaves an existing list untouched and ignores
 * the passed values, plus cascading reloadEntries.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.FlagListValue;

public class FlagListValueLog extends AbstractLog<FlagListValue> {
	
	public FlagListValue fetchOrCreate(String key, boolean value, boolean... values) {
		return fetchOrCreate(key, new FlagListValue(key, value, values));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(FlagListValue entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
