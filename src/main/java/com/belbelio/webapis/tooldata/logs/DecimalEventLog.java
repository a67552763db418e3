/*
 * Holds DecimalEvent entries under key:id; reloadEntries refreshes the log's view and then every
 * stored event.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.DecimalEvent;

public class DecimalEventLog extends AbstractEventLog<DecimalEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DecimalEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
