package com.belbelio.webapis.tooldata.events;

/**
 * Class used to represent a flag event
 */
public class FlagEvent extends AbstractEvent<Boolean> {

    /**
     * Constructor, that takes an id, a key for the event and the value variable
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public FlagEvent(int id, String key, Boolean value) {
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
    public FlagEvent(int id, String key, boolean value) {
        //initialise super
        super(id, key, value);
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(boolean value) {
        // This overload takes a primitive boolean, so null cannot be stored through it.
        this.value = value;
    }
}
