/*
 * Typed front end to AbstractLog for NumberValue entries. Each long or int overload wraps the key
 * and number in a new NumberValue carrying that same key, then hands it to the matching generic
 * log method, so callers never build the value themselves. reloadEntries runs the base reload
 * first. It then asks each stored value to reload, which reaches that value's tag log if one
 * exists.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.NumberValue;

public class NumberValueLog extends AbstractLog<NumberValue> {

    public void create(String key, long value) {
        create(key, new NumberValue(key, value));
    }

    public void create(String key, int value) {
        create(key, new NumberValue(key, value));
    }

    public void createOrUpdate(String key, long value) {
        createOrUpdate(key, new NumberValue(key, value));
    }

    public void createOrUpdate(String key, int value) {
        createOrUpdate(key, new NumberValue(key, value));
    }

    public void update(String key, long value) {
        update(key, new NumberValue(key, value));
    }

    public void update(String key, int value) {
        update(key, new NumberValue(key, value));
    }

    public void updateOrCreate(String key, long value) {
        updateOrCreate(key, new NumberValue(key, value));
    }

    public void updateOrCreate(String key, int value) {
        updateOrCreate(key, new NumberValue(key, value));
    }

    /**
     * The NumberValue argument is built before the lookup on every call, whether or not the key is
     * already present.
     */
    public NumberValue fetchOrCreate(String key, long value) {
        return fetchOrCreate(key, new NumberValue(key, value));
    }

    public NumberValue fetchOrCreate(String key, int value) {
        return fetchOrCreate(key, new NumberValue(key, value));
    }

    public void reloadEntries() {
        super.reloadEntries();

        // When the base reload leaves no map, there are no values to pass the reload on to.
        if (entryMap == null)  { return; }

        for (NumberValue entry : entryMap.values()) {
            entry.reloadEntries();
        }
    }
}
