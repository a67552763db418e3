package com.belbelio.webapis.tooldata.events;

/**
 * Class used to represent a decimal event.
 */
public class DecimalEvent extends AbstractEvent<Double> {
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public DecimalEvent(int id, String key, Double value) {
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
    public DecimalEvent(int id, String key, Float value) {
        //initialise super
        super(id, key, value.doubleValue());
    }
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public DecimalEvent(int id, String key, double value) {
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
    public DecimalEvent(int id, String key, float value) {
        //initialise super
        super(id, key, (double)value);
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(Float value) {
        // A null Float throws NullPointerException here when it is unboxed. A Float value is
        // widened to double, so 0.1f is stored as 0.10000000149011612.
        this.value = value.doubleValue();
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(double value) {
        // This sets the inherited protected field directly, so any checks a superclass setter
        // might make are bypassed.
        this.value = value;
    }
    
    /**
     * Allows value to be changed
     *
     * @param value The value variable
     */
    public void setValue(float value) {
        // This widens to double the same way as the Float overload, so float rounding error is
        // carried into the stored value.
        this.value = (double)value;
    }
}
