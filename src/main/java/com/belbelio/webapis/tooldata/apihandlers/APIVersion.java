/*
 * Holds the version text that AbstractAPIHandler substitutes into a handler's path format string.
 */
package com.belbelio.webapis.tooldata.apihandlers;

public enum APIVersion {

    V1 ("v1");
    
    private String version;
    
    APIVersion(String version) {
        this.version = version;
    }
    
    public String value() {
        return version;
    }
    
}
