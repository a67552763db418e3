/*
 * Keyed store in a ConcurrentHashMap whose create, update and fetch variants differ in how they
 * treat an existing key.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.common.Unique;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLog<T extends Unique> {
	
	protected Map<String, T> entryMap;
	private Collection<T> entries;
	
	public AbstractLog() {
		// ConcurrentHashMap rejects null keys and values with NullPointerException.
		entryMap = new ConcurrentHashMap<>();
		entries = entryMap.values();
	}
	
	public void create(String key, T entry) {
		// Keeps an existing entry; the new one is dropped when the key is taken.
		entryMap.putIfAbsent(key, entry);
	}
	
	public void createOrUpdate(String key, T entry) {
		entryMap.put(key, entry);
	}
	
	public void update(String key, T entry) {
		// Replaces only an existing key; an unknown key is ignored.
		if(!entryMap.containsKey(key))
			return;
		entryMap.put(key, entry);
	}
	
	public void updateOrCreate(String key, T entry) {
		entryMap.put(key, entry);
	}
	
	public T fetch(String key) {
		return entryMap.get(key);
	}
	
	public T fetchOrCreate(String key, T entry) {
		// Returns the stored entry if the key existed, otherwise the one just passed in.
		entryMap.putIfAbsent(key, entry);
		return entryMap.get(key);
	}
	
	public void remove(String key) {
		entryMap.remove(key);
	}
	
	public boolean contains(String key) {
		return entryMap.containsKey(key);
	}
	
	public boolean isEmpty() {
		return entryMap.isEmpty();
	}
	
	public int size() {
		return entryMap.size();
	}
	
	public void clear() {
		entryMap.clear();
	}
	
	public void reloadEntries() {
		entries = entryMap.values();
	}
	
}
