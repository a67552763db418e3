/*
 * Log of EventContainer objects whose size adds up the containers' own sizes; fetchOrCreate
 * returns the stored container or a new one built from the key.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.containers.EventContainer;

public class EventContainerLog extends AbstractContainerLog<EventContainer> {
	
	public EventContainer fetchOrCreate(String key) {
		return fetchOrCreate(key, new EventContainer(key));
	}
	
	@Override
	public void reloadEntries() {
		super.reloadEntries();
		if(entryMap == null) return;
		
		for(EventContainer container : entryMap.values()) {
			container.reloadEntries();
		}
	}
	
}
