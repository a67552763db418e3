/*
 * Posts Token objects as JSON with the same serialiser setup as the Capture handler; its requests
 * carry the JSON Accept, Accept-Charset and Content-Type headers but no Content-Encoding header.
 */
package com.belbelio.webapis.tooldata.apihandlers;

import com.belbelio.webapis.http.HttpMethod;
import com.belbelio.webapis.http.HttpRequest;
import com.belbelio.webapis.tooldata.Token;
import com.belbelio.webapis.tooldata.format.JSONFormatter;
import com.belbelio.webapis.tooldata.serialisers.PlainJSONSerialiser;

public class JSONTokenAPIHandler extends AbstractAPIHandler<Token> {

    public JSONTokenAPIHandler(APIServer server, APIVersion version, String path, String authToken) {
        super(new PlainJSONSerialiser(JSONFormatter.gsonRequestBuilder()), new PlainJSONSerialiser(JSONFormatter.gsonRequestBuilder()), server, version, path, authToken);
    }

    @Override
    protected HttpRequest createRequest() {
        
        // getFullURL is read for every request, so a later setServer, setVersion or setPath call
        // takes effect on the next send.
        HttpRequest request = new HttpRequest(getFullURL(), HttpMethod.POST);
        request.getHeaders().add("Accept", "application/json");
        request.getHeaders().add("Accept-Charset", "UTF-8");
        request.getHeaders().add("Content-Type", "application/json");
        
        return request;
        
    }
    
}
