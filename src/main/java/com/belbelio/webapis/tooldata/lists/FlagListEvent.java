/*
 * The first flag goes to the superclass constructor, and each further flag is added in argument
 * order.
 */
package com.belbelio.webapis.tooldata.lists;

public class FlagListEvent extends AbstractListEvent<Boolean> {
	
	public FlagListEvent(int id, String key, boolean value, boolean...values) {
		super(id, key, value);
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
}
