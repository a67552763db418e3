package com.belbelio.webapis.tooldata;

import com.belbelio.webapis.http.HttpResponse;
import com.belbelio.webapis.http.HttpStatusCode;
import com.belbelio.webapis.tooldata.apihandlers.APIServer;
import com.belbelio.webapis.tooldata.apihandlers.APIVersion;
import com.belbelio.webapis.tooldata.apihandlers.JSONDataAPIHandler;
import com.belbelio.webapis.tooldata.common.Managed;
import com.belbelio.webapis.tooldata.containers.CommonContainer;
import com.belbelio.webapis.tooldata.containers.UsageContainer;
import com.belbelio.webapis.tooldata.filehandlers.JSONDataFileHandler;
import com.belbelio.webapis.tooldata.format.FormatException;
import com.belbelio.webapis.utils.Files;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * This class records a single Capture, which can be saved to file or sent to the API Server.
 *
 * The general structure of a Tool Data Capture is as follows:
 *
 * - Token - Identifies this Capture to the API Server. If no UUID is known yet, the Token is
 * checked (loaded from file or requested from the API Server) before the Capture is sent.
 *
 * - Common - Stores relevant information about the Capture structure, along with any common
 * information for all of your data in the Usage container (e.g. Product/Platform information).
 *
 * - Usage - Contains any actual data you wish to store.
 */
public class Capture extends AbstractDataHandler<Capture> implements Managed
  {
    /**
     * The key (which is a unique string used to reference this Capture in the library).
     */
    private final String key;
    /**
     * The time the Capture was initially created.
     */
    private Date started;
    /**
     * The time the Capture was last saved or sent to the API Server.
     */
    private Date stopped;

    /**
     * The unique identifier, used to identify this Capture in the API Server.
     */
    private Token token;
    /**
     * Contains relevant information about the Capture structure, along with any common information
     * for all the data in the Usage container.
     */
    private CommonContainer common;
    /**
     * Contains any actual data to be stored, sent, and loaded.
     */
    private UsageContainer usage;

    /**
     * @param key The key (which is a unique string used to reference this Capture in the library).
     * @param captureMode Determines which servers to communicate with (Live, QA, or Local).
     * @param apiVersion Specifies which version of the API Server to communicate with.
     * @param authToken The authentication token used to authenticate yourself to the API Server.
     * @param fileDirectory The directory used to save the Capture data and API Token to.
     */
    public Capture(String key, CaptureMode captureMode, APIVersion apiVersion, String authToken, File fileDirectory)
      {
        // Handlers are first built for the live server and live file name, and the switch below
        // repoints them for QA and TEST.
        super(new JSONDataAPIHandler(APIServer.LIVE, apiVersion, Settings.CAPTURE_API_PATH, authToken),
              new JSONDataFileHandler(fileDirectory, key + "/" + Settings.CAPTURE_LIVE_FILENAME));

        // The Token is built with the same version, auth token and directory so that it follows
        // the same server as this Capture.
        token = new Token(APIServer.LIVE, apiVersion, authToken, fileDirectory);

        switch (captureMode)
          {
            case LIVE:
                break;

            case QA:
                apiHandler.setServer(APIServer.QA);
                token.getApiHandler().setServer(APIServer.QA);

                // QA captures go in a "qa" subfolder under the key, so they never overwrite the
                // live file for the same key.
                fileHandler.setFileName(key + "/qa/" + Settings.CAPTURE_QA_FILENAME);
                token.getFileHandler().setFileName(Settings.TOKEN_QA_FILENAME);
                break;

            case TEST:
                apiHandler.setServer(APIServer.LOCAL);
                token.getApiHandler().setServer(APIServer.LOCAL);

                // TEST mode writes both the capture and the token to the temp directory, away from
                // the default directory.
                fileHandler.setFileDirectory(
                    Files.getTempDirectory());
                token.getFileHandler().setFileDirectory(
                    Files.getTempDirectory());

                fileHandler.setFileName(key + "/" + Settings.CAPTURE_TEST_FILENAME);
                token.getFileHandler().setFileName(Settings.TOKEN_TEST_FILENAME);
                break;
          }

        // The null check comes after the file names are built, so a null key still gives names
        // such as "null/.td.dat" while the key and product name become "UnknownCapture".
        if (key == null)
          {
            key = "UnknownCapture";
          }

        this.key = key;
        common = new CommonContainer();
        common.product().setName(key);
        usage = new UsageContainer(null);

        stopped = null;
        started = new Date();
      }

    /**
     * @param key The key (which is a unique string used to reference this Capture in the library).
     * @param captureMode Determines which servers to communicate with (Live, QA, or Local).
     * @param apiVersion Specifies which version of the API Server to communicate with.
     * @param authToken The authentication token used to authenticate yourself to the API Server.
     */
    public Capture(String key, CaptureMode captureMode, APIVersion apiVersion, String authToken)
      {
        this(key, captureMode, apiVersion, authToken, Settings.getDefaultDirectory());
      }

    /**
     * @return The key (which is a unique string used to reference this Capture in the library).
     */
    public String getKey()
      {
        return key;
      }

    /**
     * @return The unique identifier, used to identify this Capture in the API Server.
     */
    public Token getToken()
      {
        return token;
      }

    /**
     * @return Contains relevant information about the Capture structure, along with any common
     * information for all the data in the Usage container.
     */
    public CommonContainer common()
      {
        return common;
      }

    /**
     * @return Contains any actual data to be stored, sent, and loaded.
     */
    public UsageContainer usage()
      {
        return usage;
      }

    /**
     * @param allowSave When true, this object is allowed to write Tool Data to file.
     */
    @Override
    public void setAllowSave(boolean allowSave)
      {
        // The Token is forced to the same flag, so disabling saves on a Capture also stops token
        // files from being written.
        super.setAllowSave(allowSave);
        token.setAllowSave(allowSave);
      }

    /**
     * @param allowSend When true, this object is allowed to send Tool Data to the API Server.
     */
    @Override
    public void setAllowSend(boolean allowSend)
      {
        // Sending is mirrored onto the Token, so a disabled Capture never requests a token either.
        super.setAllowSend(allowSend);
        token.setAllowSend(allowSend);
      }

    /**
     * Save to file synchronously.
     */
    @Override
    public synchronized void saveToFile()
      {
        if (allowSave)
          {
            try
              {
                // The stop time is set before writing, so the saved file records the save time
                // even when the write fails and the error is swallowed.
                stopped = new Date();
                fileHandler.saveToFileGZIP(this);
              }
            catch (IOException | FormatException ex)
              {

              }
          }
      }

    /**
     * Load from file synchronously.
     */
    @Override
    public synchronized void loadFromFile(boolean retainFile)
      {
        try
          {
            if (!fileHandler.fileExists())
              {
                return;
              }

            // The loaded object is used only as a source of values; key, token and handlers stay
            // as they are on this instance.
            Capture readCapture = (Capture) fileHandler.loadFromFileGZIP(this.getClass());

            started = readCapture.started;
            stopped = readCapture.stopped;
            common = readCapture.common;
            usage = readCapture.usage;
            // Entries are reloaded after the usage container is swapped, so the container rebuilds
            // its contents from the loaded data.
            usage.reloadEntries();

            // The file is removed only after a successful load; an exception skips the removal and
            // leaves the file in place.
            if (!retainFile)
              {
                fileHandler.removeFile();
              }
          }
        catch (IOException | FormatException ex)
          {

          }
      }

    /**
     * Send to the API Server synchronously.
     */
    @Override
    public synchronized void sendToAPI()
      {
        if (allowSend)
          {
            stopped = new Date();

            // Without a known UUID the token is checked synchronously first: it is loaded from
            // file or requested and then saved.
            if(token.getUUID() == null)
              {
                token.check(false);
              }

            // The capture is sent even if the token check failed and the UUID is still null.
            HttpResponse httpResponse = apiHandler.sendRequest(this);
            HttpStatusCode httpStatusCode = httpResponse.getStatusCode();

            // Data is cleared only on 200 or 201, so other statuses keep the data for a later
            // send.
            if (httpStatusCode == HttpStatusCode.OK_200 || httpStatusCode == HttpStatusCode.CREATED_201)
              {
                reset();
              }
          }
      }

    /**
     * Reset stored Common and Usage data and timestamps.
     */
    @Override
    public void reset()
      {
        stopped = null;
        common.clear();
        usage.reset();
        started = new Date();
      }

    /**
     * @return The total number of events recorded.
     */
    @Override
    public int size()
      {
        return usage.size();
      }
  }
