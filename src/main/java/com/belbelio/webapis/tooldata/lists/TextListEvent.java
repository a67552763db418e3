/*
 * String list event; the first value goes to the parent unchanged, while later values pass through
 * add, which stores empty text as null.
 */
package com.belbelio.webapis.tooldata.lists;

public class TextListEvent extends AbstractListEvent<String> {
	
	public TextListEvent(int id, String key, String value, String...values) {
		super(id, key, value);
		
		for(int i = 0; i < values.length; ++i) {
			add(values[i]);
		}
	}
	
	@Override
	public void add(String value) {
		// Empty text is stored as null
		if("".equals(value))
			value = null;
		
		values.add(new ListEntry<>(values.size() + 1, value));
	}
	
}
