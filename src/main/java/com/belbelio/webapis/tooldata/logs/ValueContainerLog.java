/*
 * Container log of ValueContainer objects. Reloading cascades from the base step to each stored
 * container.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.containers.ValueContainer;

public class ValueContainerLog extends AbstractContainerLog<ValueContainer> {

    public ValueContainer fetchOrCreate(String key) {
        // Only the key is needed, since a new ValueContainer is built from nothing else.
        return fetchOrCreate(key, new ValueContainer(key));
    }

    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (ValueContainer container : entryMap.values()) {
            container.reloadEntries();
        }
    }
}
