/*
 * Long-valued list event; Integer and int overloads widen to long before appending at position
 * size + 1.
 */
package com.belbelio.webapis.tooldata.lists;

public class NumberListEvent extends AbstractListEvent<Long> {
	
	public NumberListEvent(int id, String key, Long value, Long...values) {
		super(id, key, value, values);
	}
	
	public NumberListEvent(int id, String key, Integer value, Integer...values) {
		// A null first Integer throws NullPointerException here; extra Integer values go through
		// add(Integer), which unboxes the same way.
		super(id, key, value.longValue());
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
	public void add(Integer value) {
		values.add(new ListEntry<>(values.size() + 1, value.longValue()));
	}
	
	public void add(long value) {
		values.add(new ListEntry<>(values.size() + 1, value));
	}
	
	public void add(int value) {
		values.add(new ListEntry<>(values.size() + 1, (long)value));
	}
	
}
