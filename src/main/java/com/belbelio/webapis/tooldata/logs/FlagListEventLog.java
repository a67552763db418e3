/*
 * Stores FlagListEvent entries keyed as key:id; reloadEntries refreshes the view, then each list
 * event.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.FlagListEvent;

public class FlagListEventLog extends AbstractEventLog<FlagListEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(FlagListEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
