/*
 * Holds HashedTextEvent entries under key:id; reloadEntries refreshes the log's view and then each
 * stored event.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.HashedTextEvent;

public class HashedTextEventLog extends AbstractEventLog<HashedTextEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(HashedTextEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
