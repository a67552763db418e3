package com.belbelio.webapis.tooldata.events;

/**
 * Class used to represent a number event
 */
public class NumberEvent extends AbstractEvent<Long> {
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public NumberEvent(int id, String key, Long value) {
        //initialise super
        super(id, key, value);
    }
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public NumberEvent(int id, String key, Integer value) {
        //initialise super
        super(id, key, value.longValue());
    }
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public NumberEvent(int id, String key, long value) {
        //initialise super
        super(id, key, value);
    }
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public NumberEvent(int id, String key, int value) {
        //initialise super
        super(id, key, (long)value);
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(Integer value) {
        // A null Integer throws NullPointerException here when it is unboxed. Widening to long is
        // exact, so 42 becomes 42L.
        this.value = value.longValue();
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(long value) {
        // This sets the inherited protected field directly, with no validation.
        this.value = value;
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(int value) {
        // This widens an int exactly; for example -5 is stored as -5L.
        this.value = (long)value;
    }
}
