/*
 * Each constant fixes a base URL; AbstractAPIHandler puts it before every request path and sends
 * the constant's name as the Site-Mode header.
 */
package com.belbelio.webapis.tooldata.apihandlers;

public enum APIServer {

    LIVE ("https://api.example"),
    QA ("https://qa-api.example"),
    LOCAL ("http://127.0.0.1:9090"),
    UNKNOWN ("https://unknownapi");
    
    private String url;
    
    APIServer(String url) {
        this.url = url;
    }
    
    public String value() {
        return url;
    }
    
}
