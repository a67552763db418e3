/*
 * Base for keyed containers that hold a value container, an event container and a log of log
 * events, each created on first access. The public accessors create on demand, reset drops all
 * three so they come back empty on next use, and size and reloadEntries visit only the ones
 * already created. addLogEvent takes the next free ID from the log before storing the entry, and
 * logEvent looks an entry up by that ID and key.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Managed;
import com.belbelio.webapis.tooldata.common.Unique;
import com.belbelio.webapis.tooldata.events.LogEvent;
import com.belbelio.webapis.tooldata.logs.LogEventLog;

public abstract class AbstractContainer implements Unique, Managed {

    private final String key;

    protected ValueContainer values;
    protected EventContainer events;

    private LogEventLog logEvents;

    public AbstractContainer(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
    
    /**
     * The nested value and event containers get a null key, not this container's key.
     */
    public ValueContainer values() {
        if (values == null) values = new ValueContainer(null);
        return values;
    }
    
    public EventContainer events() {
        if (events == null) events = new EventContainer(null);
        return events;
    }

    protected LogEventLog logEvents() {
        if (logEvents == null) logEvents = new LogEventLog();
        return logEvents;
    }

    public LogEvent logEvent(int id, String key) {
        return logEvents().fetch(id, key);
    }

    /**
     * The returned ID is the one the entry was stored under; pass it with the same key to logEvent
     * to read the entry back.
     */
    public int addLogEvent(String key, String level, String code, String message, String information) {
        int id = logEvents().nextAvailableID();
        logEvents().create(new LogEvent(id, key, level, code, message, information));
        return id;        
    }
    
    @Override
    public void reset() {        
        values = null;
        events = null;
        logEvents = null;
    }

    /**
     * Parts that were never created count as zero, so a fresh or reset container reports 0.
     */
    @Override
    public int size() {
        
        int size = 0;
        
        if (values != null)
            size += values.size();
        
        if (events != null)
            size += events.size();
        
        if (logEvents != null)
            size += logEvents.size();
        
        return size;
        
    }
    
    public void reloadEntries() {
        
        if (values != null)
            values.reloadEntries();
        
        if (events != null)
            events.reloadEntries();
        
        if (logEvents != null)
            logEvents.reloadEntries();
        
    }


}
