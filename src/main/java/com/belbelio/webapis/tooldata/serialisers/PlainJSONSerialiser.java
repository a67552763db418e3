/*
 * Serialiser that turns objects into JSON text and back through JSONFormatter. Both directions
 * pass the Gson instance given at construction, so encoding and decoding share its settings.
 */
package com.belbelio.webapis.tooldata.serialisers;

import com.belbelio.webapis.tooldata.format.FormatException;
import com.belbelio.webapis.tooldata.format.JSONFormatter;
import com.google.gson.Gson;

import java.io.IOException;

public class PlainJSONSerialiser implements Serialiser {

    /**
     * Protected so that subclasses such as EncodedJSONSerialiser pass the same instance through
     * their super calls.
     */
    protected Gson gsonBuilder;

    public PlainJSONSerialiser(Gson gsonBuilder) {
        this.gsonBuilder = gsonBuilder;
    }

    @Override
    public String fromObject(Object object) throws FormatException, IOException {
        return JSONFormatter.objectToJSON(object, gsonBuilder);
    }

    @Override
    public Object toObject(String serialisedString, Class<?> clazz) throws FormatException, IOException {
        return JSONFormatter.jsonToObject(serialisedString, clazz, gsonBuilder);
    }
}
