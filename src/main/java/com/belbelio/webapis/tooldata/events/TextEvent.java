package com.belbelio.webapis.tooldata.events;

/**
 * Class used to represent a text event
 */
public class TextEvent extends AbstractEvent<String> {
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public TextEvent(int id, String key, String value) {
        //initialise super
        super(id, key, "");
        // The value is routed through setValue so that an empty string becomes null, as it does
        // for later updates.
        setValue(value);
    }
    
    @Override
    public void setValue(String value) {
        // Only "" maps to null, so a null argument is stored as null unchanged.
        if ("".equals(value)) {
            this.value = null;
        } else {
            this.value = value;
        }
    }
}
