package com.belbelio.webapis.tooldata.events;

import com.belbelio.webapis.tooldata.common.Event;
import com.belbelio.webapis.tooldata.values.AbstractValue;

import java.util.Date;

/**
 * This class can be extended to create a class that represents a value that
 * has an id and date-time stamp of when it was created.
 *
 * @param <T> The data type that the value represents. Only primitive data types (String, boolean, int,
 *            double, etc) should be used
 */
public abstract class AbstractEvent<T> extends AbstractValue<T> implements Event {
    
    //event ID
    private final int id;
    
    //time event was logged
    private final Date logged;
    
    /**
     * Constructor, that takes a data id, a key and a value for the event.
     * <p>
     * The capture time is set to the current time
     *
     * @param id    The Event id
     * @param key   The session data name
     * @param value The value object/variable
     */
    public AbstractEvent(int id, String key, T value) {
        //initialise super
        super(key, value);
        // The id is fixed at construction and never changes. Request JSON leaves it out, but file
        // JSON keeps it.
        this.id = id;
        
        //set current time
        this.logged = new Date();
    }
    
    /**
     * This returns the id exactly as it was passed in. No check is made for uniqueness or range.
     */
    @Override
    public int getID() {
        return this.id;
    }
    
    /**
     * This returns the same Date instance that is held internally, so a caller who mutates it
     * changes this event's timestamp.
     */
    @Override
    public Date getLogged() {
        return this.logged;
    }
}
