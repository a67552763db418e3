/*
 * Long-valued keyed list; the parent gets only the first value and add appends the rest.
 */
package com.belbelio.webapis.tooldata.lists;

public class NumberListValue extends AbstractListValue<Long> {
	
	public NumberListValue(String key, long value, long...values) {
		super(key, value);
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
	public NumberListValue(String key, int value, int...values) {
		// Widening int to long is exact: 5 with extras 6, 7 yields 5L, 6L, 7L at positions 1 to 3.
		super(key, (long)value);
		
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
