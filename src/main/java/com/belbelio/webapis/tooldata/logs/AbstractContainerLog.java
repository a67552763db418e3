/*
 * Log of containers where size and reset act on each stored container.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.common.Managed;
import com.belbelio.webapis.tooldata.common.Unique;

public abstract class AbstractContainerLog<T extends Unique & Managed> extends AbstractLog<T> implements Managed {
	
	@Override
	public int size() {
		int size = 0;
		for(T entry : entryMap.values()) {
			// Counts inner entries, not containers: two containers of size 3 and 4 give 7.
			size += entry.size();
		}
		return size;
	}
	
	@Override
	public void reset() {
		for(T entry : entryMap.values()) {
			entry.reset();
		}
	}
	
}
