/*
 * Typed front end to AbstractLog for TextValue entries. Each method wraps the key and string in a
 * new TextValue under the same key and passes it to the generic operation of the same name.
 * reloadEntries cascades to every stored value after the base reload.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.TextValue;

public class TextValueLog extends AbstractLog<TextValue> {

    /**
     * An empty string reaches the log as a TextValue holding null, because TextValue stores "" as
     * null.
     */
    public void create(String key, String value) {
        create(key, new TextValue(key, value));
    }

    public void createOrUpdate(String key, String value) {
        createOrUpdate(key, new TextValue(key, value));
    }

    public void update(String key, String value) {
        update(key, new TextValue(key, value));
    }

    public void updateOrCreate(String key, String value) {
        updateOrCreate(key, new TextValue(key, value));
    }

    public TextValue fetchOrCreate(String key, String value) {
        return fetchOrCreate(key, new TextValue(key, value));
    }

    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (TextValue entry : entryMap.values()) {
            entry.reloadEntries();
        }
    }
}
