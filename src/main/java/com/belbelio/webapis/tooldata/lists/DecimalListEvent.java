/*
 * Double-valued list event; Float and primitive overloads widen to double before appending at
 * position size + 1.
 */
package com.belbelio.webapis.tooldata.lists;

public class DecimalListEvent extends AbstractListEvent<Double> {
	
	public DecimalListEvent(int id, String key, Double value, Double...values) {
		super(id, key, value, values);
	}
	
	public DecimalListEvent(int id, String key, Float value, Float...values) {
		// Widening keeps the float's binary value: 0.1f is stored as 0.10000000149011612, not 0.1.
		super(id, key, value.doubleValue());
		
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
