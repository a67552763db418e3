/*
 * Event log of SessionCapture objects whose size, reset and reload all fan out to the captures it
 * holds.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.SessionCapture;
import com.belbelio.webapis.tooldata.common.Managed;

import java.util.Map;

public class SessionCaptureLog extends AbstractEventLog<SessionCapture> implements Managed {

    /**
     * Transient, so Java serialisation skips it, as does Gson under its default exclusion
     * settings.
     */
    protected transient Map<String, SessionCapture> retainedEntries;

    @Override
    public int size() {
        // Counts the items inside the captures rather than the captures themselves: two captures
        // holding 3 and 4 give 7.
        int size = 0;

        for (SessionCapture container : entryMap.values()) {
            size += container.size();
        }

        return size;
    }

    @Override
    public void reset() {
        // Each capture clears itself, but the captures stay in the map under their keys.
        for (SessionCapture container : entryMap.values()) {
            container.reset();
        }
    }

    @Override
    public void reloadEntries() {
        super.reloadEntries();

        if (entryMap == null) { return; }

        for (SessionCapture container : entryMap.values()) {
            container.reloadEntries();
        }
    }
}
