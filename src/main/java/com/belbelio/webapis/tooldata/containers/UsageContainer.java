/*
 * Adds a log of session captures, created on first use, to the base container. addSession gives
 * the session the log's next available ID, stops the session if it has no stop time, then stores
 * it and returns the ID. reset, size and reloadEntries run the base versions and then also cover
 * the sessions log.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.SessionCapture;
import com.belbelio.webapis.tooldata.logs.SessionCaptureLog;

public class UsageContainer extends AbstractContainer {

    private SessionCaptureLog sessions;
    protected SessionCaptureLog sessions() {
        if (sessions == null) sessions = new SessionCaptureLog();
        return sessions;
    }

    public UsageContainer(String key) {
        super(key);
    }
    
    public SessionCapture session(int id, String key) {
        return sessions().fetch(id, key);
    }
    
    public int addSession(SessionCapture session) {
        int id = sessions().nextAvailableID();
        // The ID is written onto the caller's session object before storing, so it matches the ID
        // returned for later session(id, key) lookups.
        session.setID(id);
        // Stops the session only when no stop time is set; a session that is already stopped keeps
        // its own stop time.
        if (session.getStopped() == null)
            session.stop();
        sessions().create(session);
        return id;
    }
    
    @Override
    public void reset() {        
        super.reset();
        sessions = null;
    }

    @Override
    public int size() {

        int size = 0;
        // Base counts come first; the sessions log adds only if it has been created.
        size += super.size();

        if (sessions != null)
            size += sessions.size();
        return size;

    }

    @Override
    public void reloadEntries() {

        super.reloadEntries();
        
        if (sessions != null)
            sessions.reloadEntries();

    }

}
