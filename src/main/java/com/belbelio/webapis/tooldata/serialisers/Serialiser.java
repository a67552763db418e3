/*
 * Contract for turning an object into a string and back. toObject takes the target class because
 * the string alone does not fix the type to rebuild.
 */
package com.belbelio.webapis.tooldata.serialisers;

import com.belbelio.webapis.tooldata.format.FormatException;

import java.io.IOException;

public interface Serialiser {

    String fromObject(Object object) throws FormatException, IOException;

    Object toObject(String serialisedString, Class<?> clazz) throws FormatException, IOException;

}
