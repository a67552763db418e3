/*
 * Event log for DateEvent, stored under key:id, whose reloadEntries also refreshes each stored
 * event.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.DateEvent;

public class DateEventLog extends AbstractEventLog<DateEvent> {
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(DateEvent entry : entryMap.values()) {
			entry.reloadEntries();
		}
	}
	
}
