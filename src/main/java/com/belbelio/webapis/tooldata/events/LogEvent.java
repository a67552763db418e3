package com.belbelio.webapis.tooldata.events;

import com.belbelio.webapis.tooldata.common.Event;

import java.util.Date;

/**
 * Class used to represent a log message: its level, code, message and further information.
 */
public class LogEvent implements Event {
    
    //event ID, left out of request JSON
    private final int id;
    
    private final String key;
    
    //time event was logged
    private final Date logged;
    
    private final String level;
    private final String code;
    private final String message;
    private final String information;
    
    /**
     * The logged time is set to the current time.
     *
     * @param id          The Event id
     * @param key         The event key - used to find information about this event
     * @param level       The log level, e.g. "error"
     * @param code        The code of the message
     * @param message     The message
     * @param information Further information
     */
    public LogEvent(int id, String key, String level, String code, String message, String information) {
        // The id and key together find the event; information may be null, as the tests pass it.
        this.id = id;
        this.key = key;
        // Set once here, so it records when the event was made, not when it was saved or sent.
        this.logged = new Date();
        this.level = level;
        this.code = code;
        this.message = message;
        this.information = information;
    }
    
    @Override
    public int getID() {
        return id;
    }
    
    @Override
    public String getKey() {
        return key;
    }
    
    @Override
    public Date getLogged() {
        return logged;
    }
}
