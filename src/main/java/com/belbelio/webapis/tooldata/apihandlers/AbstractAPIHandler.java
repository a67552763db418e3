/*
 * Sends one content object to a configured API endpoint and turns replies back into objects.
 * Subclasses supply createRequest, which builds the method, URL and headers from getFullURL.
 * sendRequest then adds token authentication and a Site-Mode header holding the server's enum
 * name, serialises the content and sends it, retrying failed attempts up to the retry limit.
 * Callers pass the returned HttpResponse to getAPIResponse, which deserialises its content with
 * the response serialiser. The constructor goes through the setters, so their null checks and
 * clamping hold from construction on.
 */
package com.belbelio.webapis.tooldata.apihandlers;

import com.belbelio.webapis.http.HttpClient;
import com.belbelio.webapis.http.HttpRequest;
import com.belbelio.webapis.http.HttpResponse;
import com.belbelio.webapis.http.HttpStatusCode;
import com.belbelio.webapis.http.TokenHttpAuthentication;
import com.belbelio.webapis.tooldata.format.FormatException;
import com.belbelio.webapis.tooldata.serialisers.Serialiser;

import java.io.IOException;
import java.net.SocketTimeoutException;

public abstract class AbstractAPIHandler<T> {

    /**
     * Passed unchanged as both the connect and the read timeout of the client built for each send,
     * unless setTimeout replaces it.
     */
    public static final int DEFAULT_TIMEOUT = 5000;
    public static final int DEFAULT_RETRIES = 3;

    protected Serialiser requestSerialiser;
    protected Serialiser responseSerialiser;
    
    protected APIServer server;
    protected APIVersion version;
    protected String path;
    
    protected String authToken;

    protected int timeout;
    protected int retries;   
    
    public AbstractAPIHandler (Serialiser requestSerialiser, Serialiser responseSerialiser, APIServer server, APIVersion version, String path, String authToken) {
        
        setRequestSerialiser(requestSerialiser);
        setResponseSerialiser(responseSerialiser);
        
        setServer(server);
        setVersion(version);
        setPath(path);
        
        setAuthToken(authToken);
        
        setTimeout(DEFAULT_TIMEOUT);
        setRetries(DEFAULT_RETRIES);
        
    }
    
    public Serialiser getRequestSerialiser () {
        return requestSerialiser;
    }
    
    public void setRequestSerialiser (Serialiser serialiser) {
        if (serialiser == null)
            throw new IllegalArgumentException("A serialiser must be provided");
        requestSerialiser = serialiser;
    }
    
    public Serialiser getResponseSerialiser () {
        return responseSerialiser;
    }
    
    public void setResponseSerialiser (Serialiser serialiser) {
        if (serialiser == null)
            throw new IllegalArgumentException("A serialiser must be provided");
        responseSerialiser = serialiser;
    }
    
    public APIServer getServer() {
        return server;
    }
    
    public void setServer(APIServer server) {
        if (server == null)
            throw new IllegalArgumentException("A server must be provided");
        this.server = server;
    }
    
    public APIVersion getVersion() {
        return version;
    }
    
    public void setVersion(APIVersion version) {
        if (version == null)
            throw new IllegalArgumentException("An api version must be provided");
        this.version = version;
    }
    
    public String getPath() {
        return path;
    }
    
    /**
     * A null path becomes the empty string, so getFullURL then ends at the slash after the server
     * URL.
     */
    public void setPath(String path) {
        if (path == null)
            path = "";
        this.path = path;
    }
    
    public String getAuthToken() {
        return authToken;
    }
    
    public void setAuthToken(String authToken) {
        if (authToken == null)
            throw new IllegalArgumentException("Auth token must be provided");
        this.authToken = authToken;
    }
    
    public int getTimeout() {
        return timeout;
    }
    
    /**
     * Negative values are clamped to 0 before being stored.
     */
    public void setTimeout(int timeout) {
        if (timeout < 0)
            timeout = 0;
        this.timeout = timeout;
    }
    
    public int getRetries() {
        return retries;
    }
    
    /**
     * Negative values clamp to 0, and with 0 the send loop in sendRequest never runs, so it
     * returns null.
     */
    public void setRetries(int retries) {
        if (retries < 0)
            retries = 0;
        this.retries = retries;
    }
    
    public String getFullURL() {
        return new StringBuilder()
            .append(server.value())
            .append("/")
            .append(String.format(path, version.value()))
            .toString();
    }
    
    protected abstract HttpRequest createRequest();
    
    /**
     * synchronized, so concurrent calls on one handler run one at a time; each call builds a fresh
     * request and a fresh client with the current timeout.
     */
    public synchronized HttpResponse sendRequest (T content) {
        
        if (content == null)
            throw new IllegalArgumentException("Content must be provided");
        
        HttpRequest request = createRequest();
        
        // Added after createRequest, so these are applied on top of the subclass's headers, using
        // the authToken and server held at call time.
        request.setAuthentication(new TokenHttpAuthentication(authToken));
        request.getHeaders().add("Site-Mode", getServer().name());
        
        HttpClient client = new HttpClient();
        client.setConnectTimeout(timeout);
        client.setReadTimeout(timeout);
            
        HttpResponse response = null;         
        int tries = 0;
        while (tries < retries) {
            
            // Only SocketTimeoutException, FormatException and IOException are caught; any other
            // exception leaves the method without a response.
            try {
                
                // Serialising inside the loop makes a FormatException count as a failed attempt,
                // and each retry sends freshly serialised content.
                request.setContent(requestSerialiser.fromObject(content));
                response = client.sendRequest(request);
                
            } catch (SocketTimeoutException ste) {
                
                // Only when a single attempt is allowed is the failure cause kept as the status;
                // with more attempts the finally block reports the retry limit instead.
                if (retries == 1 && response == null) {
                    response = new HttpResponse();
                    response.setStatusCode(HttpStatusCode.API_CLIENT_TIMEOUT_1);
                }
                ++tries;
                
            } catch (FormatException | IOException ae) {
                
                if (retries == 1 && response == null) {
                    response = new HttpResponse();
                    response.setStatusCode(HttpStatusCode.API_CLIENT_ERROR_3);
                }
                ++tries;
                
            } finally {
                
                // After every attempt (a failed one is counted in its catch block): stop once a
                // response exists, otherwise retry until the limit is hit
                if (tries >= retries) {
                    
                    // For example, retries 3 and three timeouts leave response null at tries 3, so
                    // a response with API_CLIENT_MAX_RETRIES_2 is built; with retries 1, one
                    // timeout has already set API_CLIENT_TIMEOUT_1, so the loop breaks with that.
                    if (response != null)
                        break;
                    
                    response = new HttpResponse();
                    response.setStatusCode(HttpStatusCode.API_CLIENT_MAX_RETRIES_2);
                    
                } else if (response != null) {
                    
                    break;
                    
                }
                
            }
            
        }
            
        return response;
        
    }
    
    public <O> O getAPIResponse(HttpResponse httpResponse, Class<O> responseClass) throws FormatException, IOException {
        
        // The response serialiser may differ from the request one; parse failures reach the caller
        // as FormatException or IOException.
        O response = (O) responseSerialiser.toObject(httpResponse.getContent(), responseClass);
        return response;
        
    }
    
}
