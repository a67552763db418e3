package com.belbelio.webapis.tooldata.lists;

/**
 * One entry of a list: its position, numbered from 1, and its value.
 */
public class ListEntry<T> {
	
	/**
	 * Fixed at creation; TextListValue.add gives it the list size plus one.
	 */
	private final int position;
	private final T value;
	
	public ListEntry(int position, T value) {
		this.position = position;
		this.value = value;
	}
	
	public int getPosition() {
		return position;
	}
	
	public T getValue() {
		return value;
	}
	
}
