/*
 * Text value that stores the empty string as null, both at construction and on later sets.
 */
package com.belbelio.webapis.tooldata.values;

public class TextValue extends AbstractValue<String> {

    public TextValue(String key, String value) {
        super(key, "");
        setValue(value);
    }

    @Override
    public void setValue(String value) {
        if ("".equals(value)) { this.value = null; }
        else { this.value = value; }
    }

}
