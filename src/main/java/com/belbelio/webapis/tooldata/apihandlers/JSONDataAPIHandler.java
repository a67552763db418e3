/*
 * Posts Capture objects as JSON, using a PlainJSONSerialiser built from
 * JSONFormatter.gsonRequestBuilder() for requests and another for responses. createRequest targets
 * getFullURL() with a POST that carries JSON Accept, Accept-Charset and Content-Type headers plus
 * a gzip Content-Encoding header.
 */
package com.belbelio.webapis.tooldata.apihandlers;

import com.belbelio.webapis.http.HttpMethod;
import com.belbelio.webapis.http.HttpRequest;
import com.belbelio.webapis.tooldata.Capture;
import com.belbelio.webapis.tooldata.format.JSONFormatter;
import com.belbelio.webapis.tooldata.serialisers.PlainJSONSerialiser;

public class JSONDataAPIHandler extends AbstractAPIHandler<Capture> {

    public JSONDataAPIHandler(APIServer server, APIVersion version, String path, String authToken) {
        super(new PlainJSONSerialiser(JSONFormatter.gsonRequestBuilder()), new PlainJSONSerialiser(JSONFormatter.gsonRequestBuilder()), server, version, path, authToken);
    }

    @Override
    protected HttpRequest createRequest() {
        
        // Built anew for each sendRequest call, which then adds authentication and Site-Mode to
        // these headers.
        HttpRequest request = new HttpRequest(getFullURL(), HttpMethod.POST);
        request.getHeaders().add("Content-Encoding", "gzip");
        request.getHeaders().add("Accept", "application/json");
        request.getHeaders().add("Accept-Charset", "UTF-8");
        request.getHeaders().add("Content-Type", "application/json");
        
        return request;
        
    }
    
}
