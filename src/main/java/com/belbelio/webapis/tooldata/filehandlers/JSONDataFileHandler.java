package com.belbelio.webapis.tooldata.filehandlers;

import com.belbelio.webapis.tooldata.format.JSONFormatter;
import com.belbelio.webapis.tooldata.serialisers.PlainJSONSerialiser;

import java.io.File;

/**
 * Class used to load, save, read and write files in JSON format.
 */
public class JSONDataFileHandler extends AbstractFileHandler {
    
    /**
     * Constructor for a file handler. Takes the relative/absolute file directory (no trailing slash)
     * and a file name.
     *
     * @param fileDirectory File directory reference
     * @param fileName      File name/path
     */
    public JSONDataFileHandler(File fileDirectory, String fileName) {
        // This uses the file Gson, which skips AbstractLog's entries field. The data is stored as
        // plain JSON.
        super(new PlainJSONSerialiser(JSONFormatter.gsonFileBuilder()), fileDirectory, fileName);
    }
}
