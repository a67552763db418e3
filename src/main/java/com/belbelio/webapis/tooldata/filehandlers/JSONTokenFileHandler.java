package com.belbelio.webapis.tooldata.filehandlers;

import com.belbelio.webapis.tooldata.format.JSONFormatter;
import com.belbelio.webapis.tooldata.serialisers.EncodedJSONSerialiser;

import java.io.File;

/**
 * Class used to load, save, read and write files in JSON format, using an
 * encoded JSON serialiser.
 */
public class JSONTokenFileHandler extends AbstractFileHandler {
    
    /**
     * Constructor for a file handler. Takes the relative/absolute file directory (no trailing slash)
     * and a file name.
     *
     * @param fileDirectory File directory reference
     * @param fileName      File name/path
     */
    public JSONTokenFileHandler(File fileDirectory, String fileName) {
        // This uses the same file Gson as the data handler, but with the encoded serialiser, so
        // its files cannot be read by the plain JSON handler.
        super(new EncodedJSONSerialiser(JSONFormatter.gsonFileBuilder()), fileDirectory, fileName);
    }
}
