/*
 * Event log of TextEvent entries. Reloading runs the base step first, then has each stored event
 * reload, and stops early when no map exists.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.events.TextEvent;

public class TextEventLog extends AbstractEventLog<TextEvent> {

    @Override
    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (TextEvent entry : entryMap.values()) {
            entry.reloadEntries();
        }
    }
}
