package com.belbelio.webapis.tooldata.values;

/**
 * Text attached under a key to a value or a list.
 */
public class TagValue extends AbstractValue<String> {

    /**
     * Tags are fetched back by key, as number("clicks").tag("source") does in the tests.
     */
    public TagValue(String key, String value) {
        super(key, value);
    }

}
