/*
 * NumberEvent entries stored under key:id; reloadEntries cascades from the log's view to each
 * stored event.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.NumberEvent;

public class NumberEventLog extends AbstractEventLog<NumberEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(NumberEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
