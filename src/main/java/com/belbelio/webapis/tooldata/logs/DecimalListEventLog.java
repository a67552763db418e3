/*
 * Holds DecimalListEvent entries under key:id; reloading cascades to each list, which refreshes
 * its tags only if any exist.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.DecimalListEvent;

public class DecimalListEventLog extends AbstractEventLog<DecimalListEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DecimalListEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
