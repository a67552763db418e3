package com.belbelio.webapis.tooldata;

import com.belbelio.webapis.http.HttpResponse;
import com.belbelio.webapis.http.HttpStatusCode;
import com.belbelio.webapis.tooldata.apihandlers.APIServer;
import com.belbelio.webapis.tooldata.apihandlers.APIVersion;
import com.belbelio.webapis.tooldata.apihandlers.JSONTokenAPIHandler;
import com.belbelio.webapis.tooldata.filehandlers.JSONTokenFileHandler;
import com.belbelio.webapis.tooldata.format.FormatException;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/**
 * Represents an uuid entry in the database.
 *
 * Written to file as JSON. Used to update Tool Data entries.
 */
public class Token extends AbstractDataHandler<Token>
  {
    /**
     * The time when this Token was first generated.
     */
    private Date created;
    /**
     * Used to identify this Token in the database.
     */
    private String uuid;

    /**
     * @param apiServer The server used for communicating with the API Server.
     * @param apiVersion The version of the API Server being communicated with.
     * @param authToken The authentication token used to communicate with the API Server.
     * @param fileDirectory The directory where the Token should be saved.
     */
    public Token(APIServer apiServer, APIVersion apiVersion, String authToken, File fileDirectory)
      {
        // The live token file name is set here; Capture renames it for QA and TEST.
        super(new JSONTokenAPIHandler(apiServer, apiVersion, Settings.TOKEN_API_PATH, authToken),
              new JSONTokenFileHandler(fileDirectory, Settings.TOKEN_LIVE_FILENAME));
      }

    /**
     * @return The time when this Token was first generated.
     */
    public Date getCreatedTime()
      {
        return created;
      }

    /**
     * @return Used to identify this Token in the database.
     */
    public String getUUID()
      {
        return uuid;
      }

    /**
     * Check whether the file exists. If it does, load from file.
     * Otherwise, request the Token from the API Server, which saves it to file on success.
     */
    public void check(boolean threaded)
      {
        // A token file that exists is always trusted over the server, so no request is made once a
        // token has been saved.
        if (fileHandler.fileExists())
          {
            loadFromFile(true);
          }
        else
          {
            if(threaded)
              {
                sendToAPIThreaded();
              }
            else
              {
                sendToAPI();
              }
          }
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
                fileHandler.saveToFile(this);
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
            // With no file, the current state, possibly a null uuid, is written to file, and that
            // makes later checks skip the server.
            if (!fileHandler.fileExists())
              {
                saveToFile();
              }
            else
              {
                Token readToken = (Token) fileHandler.loadFromFile(this.getClass());
                created = readToken.created;
                uuid = readToken.uuid;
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
            try
              {
                HttpResponse httpResponse = apiHandler.sendRequest(this);
                HttpStatusCode httpStatusCode = httpResponse.getStatusCode();

                // Only on 200 or 201 is the response parsed and saved; other statuses leave the
                // uuid unchanged and write nothing.
                if (httpStatusCode == HttpStatusCode.OK_200 || httpStatusCode == HttpStatusCode.CREATED_201)
                  {
                    Token responseToken = apiHandler.getAPIResponse(httpResponse, Token.class);

                    created = responseToken.created;
                    uuid = responseToken.uuid;
                    saveToFile();
                  }
              }
            catch (FormatException | IOException ex)
              {

              }
          }
      }
  }
