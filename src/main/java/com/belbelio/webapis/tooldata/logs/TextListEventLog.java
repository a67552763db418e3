/*
 * Event log of TextListEvent entries. Reloading runs the base step first, then has each stored
 * event reload, and stops early when no map exists.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.lists.TextListEvent;

public class TextListEventLog extends AbstractEventLog<TextListEvent> {

    @Override
    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (TextListEvent entry : entryMap.values()) {
            entry.reloadEntries();
        }
    }
}
