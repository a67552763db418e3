/*
 * Log of TextListValue entries whose fetchOrCreate builds a list value from one or more strings.
 * Reload cascades from the log to each stored list.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.TextListValue;

public class TextListValueLog extends AbstractLog<TextListValue> {

    /**
     * The signature demands at least one value; any further values follow as varargs.
     */
    public TextListValue fetchOrCreate(String key, String value, String... values) {
        return fetchOrCreate(key, new TextListValue(key, value, values));
    }

    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (TextListValue entry : entryMap.values()) {
            entry.reloadEntries();
        }
    }
}
