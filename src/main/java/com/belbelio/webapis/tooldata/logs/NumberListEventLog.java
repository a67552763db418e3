/*
 * NumberListEvent entries under key:id; reloading also refreshes each list's tags when they were
 * ever used.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.NumberListEvent;

public class NumberListEventLog extends AbstractEventLog<NumberListEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(NumberListEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
