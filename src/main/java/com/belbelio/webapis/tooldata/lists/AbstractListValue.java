/*
 * Holds a key and an ordered list of values, each stored as a ListEntry with its 1-based position,
 * plus tags in a TagValueLog created lazily by tags().
 */
package com.belbelio.webapis.tooldata.lists;

import com.belbelio.webapis.tooldata.common.Unique;
import com.belbelio.webapis.tooldata.logs.TagValueLog;
import com.belbelio.webapis.tooldata.values.TagValue;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListValue<T> implements Unique {
	
	private final String key;
	
	protected List<ListEntry<T>> values;
	
	protected TagValueLog tags;
	
	public AbstractListValue(String key, T value, T...values) {
		this.key = key;
		
		this.values = new ArrayList<>();
		this.values.add(new ListEntry<>(1, value));
		for(T entry : values) {
			// Positions follow insertion order: first value "a" with extras "b", "c" yields
			// positions 1, 2, 3.
			this.values.add(new ListEntry<>(this.values.size() + 1, entry));
		}
	}
	
	@Override
	public String getKey() {
		return key;
	}
	
	public void add(T value) {
		values.add(new ListEntry<>(values.size() + 1, value));
	}
	
	public int size() {
		return values.size();
	}
	
	protected TagValueLog tags() {
		if(tags == null)
			tags = new TagValueLog();
		return tags;
	}
	
	public TagValue tag(String key) {
		return tags().fetch(key);
	}
	
	public void addTag(String key, String value) {
		tags().create(new TagValue(key, value));
	}
	
	public void reloadEntries() {
		// Tags that were never touched stay null, so the refresh is skipped rather than creating
		// an empty log.
		if(tags != null) tags.reloadEntries();
	}
	
}
