/*
 * Boolean value that can be set from a primitive or toggled with flip.
 */
package com.belbelio.webapis.tooldata.values;

public class FlagValue extends AbstractValue<Boolean> {

    public FlagValue(String key, boolean value) {
        super(key, value);
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void flip() {
        this.value = !this.value;
    }
}
