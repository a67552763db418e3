/*
 * The first flag goes to the superclass constructor, and each further flag is added in argument
 * order.
 */
package com.belbelio.webapis.tooldata.lists;

public class FlagListValue extends AbstractListValue<Boolean> {
	
	public FlagListValue(String key, boolean value, boolean...values) {
		super(key, value);
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
}
