package com.belbelio.webapis.tooldata.events;

import java.util.Date;

/**
 * Class used to represent a Date event
 */
public class DateEvent extends AbstractEvent<Date> {
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public DateEvent(int id, String key, Date value) {
        //initialise super
        super(id, key, value);
    }
}
