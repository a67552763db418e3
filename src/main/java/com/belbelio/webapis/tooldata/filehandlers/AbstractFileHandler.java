package com.belbelio.webapis.tooldata.filehandlers;

import com.belbelio.webapis.tooldata.format.FormatException;
import com.belbelio.webapis.tooldata.serialisers.Serialiser;
import com.belbelio.webapis.utils.Files;

import java.io.File;
import java.io.IOException;

/**
 * Abstract class to sort files in and out of their formatted state.
 * <p>
 * This includes a file directory, which is configurable within this class (by not being private final).
 */
public abstract class AbstractFileHandler {
    
    //serialiser
    protected Serialiser serialiser;
    
    //file copy directory
    protected File fileDirectory;
    
    //file name
    protected String fileName;
    
    /**
     * Constructor for a file handler. Takes the relative/absolute file directory (no trailing slash)
     * and a file name.
     *
     * @param serialiser    Serialiser used for the file
     * @param fileDirectory File directory reference
     * @param fileName      File name/path
     */
    public AbstractFileHandler(Serialiser serialiser, File fileDirectory, String fileName) {
        // The setters run in this order so each argument is checked, and the file name is
        // normalised, before the handler is usable.
        setSerialiser(serialiser);
        setFileDirectory(fileDirectory);
        setFileName(fileName);
    }
    
    /**
     * Gets the serialiser used for the file
     *
     * @return Serialiser object
     */
    public Serialiser getSerialiser() {
        return this.serialiser;
    }
    
    /**
     * Sets the serialiser used for the file
     *
     * @param serialiser Serialiser object
     */
    public void setSerialiser(Serialiser serialiser) {
        // Every save and load calls the serialiser, so a null one is rejected here rather than
        // failing later.
        if (serialiser == null) {
            throw new IllegalArgumentException("Serialiser must be provided");
        } else {
            this.serialiser = serialiser;
        }
    }
    
    /**
     * Gets the file directory
     *
     * @return File directory
     */
    public File getFileDirectory() {
        return this.fileDirectory;
    }
    
    /**
     * Sets the directory where the file is located
     *
     * @param fileDirectory File directory
     */
    public void setFileDirectory(File fileDirectory) {
        // getFile needs a directory as its parent, so null is rejected here.
        if (fileDirectory == null) {
            throw new IllegalArgumentException("A file directory must be provided");
        } else {
            this.fileDirectory = fileDirectory;
        }
    }
    
    /**
     * Gets the fileName and relative/absolute path to the file
     *
     * @return File name/path
     */
    public String getFileName() {
        return this.fileName;
    }
    
    /**
     * Sets the filename and relative/absolute path to the file
     *
     * @param fileName File name/relative path
     */
    public void setFileName(String fileName) {
        // A null or empty name is rejected before Files.removeSlashes runs.
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalArgumentException("A filename must be provided");
        } else {
            // The name is passed through Files.removeSlashes before it is stored and before it is
            // joined to the directory in getFile.
            fileName = Files.removeSlashes(fileName);
            this.fileName = fileName;
        }
    }
    
    /**
     * Gets the full File object of the file
     *
     * @return File object
     */
    public File getFile() {
        // A new File is built on each call, so a directory or name changed by a setter takes
        // effect on the next save or load.
        return new File(this.fileDirectory, this.fileName);
    }
    
    /**
     * Saves an object to the file. Converts the object to string format, and saves this to file
     *
     * @param object Object to be saved
     * @throws IOException     Cannot save file
     * @throws FormatException Cannot serialise object
     */
    public synchronized void saveToFile(Object object) throws IOException, FormatException {
        // The file is resolved once, so the directories created and the file written are the same
        // path.
        File writeFile = this.getFile();
        // The parent directories are created before writing so the write does not fail on a
        // missing folder.
        Files.makeDirectories(writeFile);
        // Serialisation runs after directory creation, so a FormatException can leave new empty
        // directories behind.
        Files.write(writeFile, serialiser.fromObject(object));
    }
    
    /**
     * Saves an object to the file. Converts the object to string format, and saves this to file in
     * GZIP compressed format.
     *
     * @param object Object to be saved
     * @throws IOException     Cannot save file
     * @throws FormatException Cannot serialise object
     */
    public synchronized void saveToFileGZIP(Object object) throws IOException, FormatException {
        // This uses the same steps as saveToFile, but the output is GZIP-compressed, so it must be
        // read back with loadFromFileGZIP.
        File writeFile = this.getFile();
        Files.makeDirectories(writeFile);
        Files.writeGZIP(writeFile, serialiser.fromObject(object));
    }
    
    /**
     * Loads an object from a file. Loads the object from file, and converts from string
     * format into the object
     *
     * @param classOf Class of the object
     * @return Saved object
     * @throws IOException     Cannot read from file
     * @throws FormatException Cannot serialise object
     */
    public synchronized Object loadFromFile(Class<?> classOf) throws IOException, FormatException {
        // Loading is synchronized on this handler, so it cannot run alongside a save through the
        // same instance.
        File readFile = this.getFile();
        return serialiser.toObject(Files.read(readFile), classOf);
    }
    
    /**
     * Loads an object from a file. Loads the string data from file (in GZIP format), and converts from string
     * format into the object
     *
     * @param classOf Class of the object
     * @return Saved object
     * @throws IOException     Cannot read from file
     * @throws FormatException Cannot serialise object
     */
    public synchronized Object loadFromFileGZIP(Class<?> classOf) throws IOException, FormatException {
        // This only reads files written by saveToFileGZIP; plain text will not decompress.
        File readFile = this.getFile();
        return serialiser.toObject(Files.readGZIP(readFile), classOf);
    }
    
    /**
     * Removes the file, if it exists
     *
     * @throws IOException Unable to delete a file in a directory
     */
    public void removeFile() throws IOException {
        // This method is not synchronized, so it can run while a save or load is in progress.
        Files.delete(this.getFile());
    }
    
    /**
     * Returns true if the file exists
     *
     * @return True if the file exists
     */
    public boolean fileExists() {
        // This checks the current directory and name, so it reflects any later setter changes.
        return this.getFile().exists();
    }
}
