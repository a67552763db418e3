/*
 * Holds FlagEvent entries under key:id and cascades reloadEntries to each stored event after
 * refreshing its own view.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.FlagEvent;

public class FlagEventLog extends AbstractEventLog<FlagEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(FlagEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
