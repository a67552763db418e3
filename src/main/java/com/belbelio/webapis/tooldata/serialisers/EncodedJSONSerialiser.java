/*
 * Serialiser that Base64-encodes the JSON text produced by PlainJSONSerialiser. It decodes that
 * text again before parsing, so stored strings are Base64 rather than raw JSON.
 */
package com.belbelio.webapis.tooldata.serialisers;

import com.belbelio.webapis.tooldata.format.FormatException;
import com.belbelio.webapis.utils.Encoding;
import com.google.gson.Gson;

import java.io.IOException;

public class EncodedJSONSerialiser extends PlainJSONSerialiser {

    public EncodedJSONSerialiser(Gson gsonBuilder) {
        super(gsonBuilder);
    }

    @Override
    public String fromObject(Object object) throws FormatException, IOException {
        return Encoding.encodeBase64(super.fromObject(object));
    }

    @Override
    public Object toObject(String serialisedString, Class<?> clazz) throws FormatException, IOException {
        // Decoding has to come first, because the parent parser expects plain JSON text.
        return super.toObject(Encoding.decodeBase64(serialisedString), clazz);
    }
}
