package com.belbelio.webapis.tooldata.lists;

public class FlagListEvent extends AbstractListEvent<Boolean> {
	
	/**
	 * Passes no extra values, so the loop below assigns positions 2 onwards.
	 */
	public FlagListEvent(int id, String key, boolean value, boolean...values) {
		super(id, key, value);
		
		for(int N = 0; N < values.length; ++N) {
			add(values[N]);
		}
	}
	
}
