package com.belbelio.webapis.tooldata;

import com.belbelio.webapis.tooldata.apihandlers.AbstractAPIHandler;
import com.belbelio.webapis.tooldata.filehandlers.AbstractFileHandler;

/**
 * This class should be extended by any object which receives Tool Data. It gives the extending
 * classes the ability to be saved/loaded to/from a file, or to send the data to the API Server.
 *
 * Both sending and saving are allowed by default; use setAllowSend and setAllowSave to change this.
 *
 * @param <T> The type of Abstract Data Handler in use.
 */
public abstract class AbstractDataHandler<T>
  {
    /**
     * Handles communication with the API Server.
     */
    protected transient AbstractAPIHandler<T> apiHandler;
    /**
     * When true, this object is allowed to send Tool Data to the API Server.
     */
    protected transient boolean allowSend;
    /**
     * Handles reading/writing of Tool Data from/to file.
     */
    protected transient AbstractFileHandler fileHandler;
    /**
     * When true, this object is allowed to write Tool Data to file.
     */
    protected transient boolean allowSave;

    /**
     * @param apiHandler Handles communication with the API Server.
     * @param fileHandler Handles reading/writing of Tool Data from/to file.
     */
    public AbstractDataHandler(AbstractAPIHandler<T> apiHandler, AbstractFileHandler fileHandler)
      {
        // Fields are transient, so the handlers and flags are kept out of any Java serialization
        // of the subclass data.
        this.apiHandler = apiHandler;
        this.fileHandler = fileHandler;

        // Both flags start true, so a new handler may save and send until a caller turns either
        // off.
        allowSend = true;
        allowSave = true;
      }

    /**
     * @return Handles communication with the API Server.
     */
    public AbstractAPIHandler<T> getApiHandler()
      {
        return apiHandler;
      }

    /**
     * @return Handles reading/writing of Tool Data from/to file.
     */
    public AbstractFileHandler getFileHandler()
      {
        return fileHandler;
      }

    /**
     * @return When true, this object is allowed to write Tool Data to file.
     */
    public boolean isAllowSave()
      {
        return allowSave;
      }

    /**
     * @param allowSave When true, this object is allowed to write Tool Data to file.
     */
    public void setAllowSave(boolean allowSave)
      {
        this.allowSave = allowSave;
      }

    /**
     * @return When true, this object is allowed to send Tool Data to the API Server.
     */
    public boolean isAllowSend()
      {
        return allowSend;
      }

    /**
     * @param allowSend When true, this object is allowed to send Tool Data to the API Server.
     */
    public void setAllowSend(boolean allowSend)
      {
        this.allowSend = allowSend;
      }

    /**
     * Save to file asynchronously.
     */
    public void saveToFileThreaded()
      {
        // Each call starts a new unpooled thread and returns at once; callers get no completion
        // signal and see no result or failure.
        Thread saveThread = new Thread(
            new Runnable()
            {
              public void run()
                {
                  saveToFile();
                }
            });

        saveThread.start();
      }

    /**
     * Send to the API Server asynchronously.
     */
    public void sendToAPIThreaded()
      {
        // Several calls can overlap; ordering between them rests on the subclass marking sendToAPI
        // synchronized.
        Thread sendThread = new Thread(
            new Runnable()
            {
              public void run()
                {
                  sendToAPI();
                }
            });

        sendThread.start();
      }

    /**
     * Save to file synchronously.
     */
    public abstract void saveToFile();

    /**
     * Load from file synchronously.
     */
    public abstract void loadFromFile(boolean retainFile);

    /**
     * Send to the API Server synchronously.
     */
    public abstract void sendToAPI();
  }
