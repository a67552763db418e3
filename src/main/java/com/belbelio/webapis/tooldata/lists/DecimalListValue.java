/*
 * Double-valued keyed list; constructors give the parent only the first value, then append the
 * rest through the matching add overload.
 */
package com.belbelio.webapis.tooldata.lists;

public class DecimalListValue extends AbstractListValue<Double> {
	
	public DecimalListValue(String key, double value, double...values) {
		super(key, value);
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
	public DecimalListValue(String key, float value, float...values) {
		super(key, (double)value);
		
		// Each float widens to double here, so 2.5f stays 2.5 but 0.1f becomes
		// 0.10000000149011612.
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
	public void add(Float value) {
		values.add(new ListEntry<>(values.size() + 1, value.doubleValue()));
	}
	
	public void add(double value) {
		values.add(new ListEntry<>(values.size() + 1, value));
	}
	
	public void add(float value) {
		values.add(new ListEntry<>(values.size() + 1, (double)value));
	}
	
}
