/*
 * Declares a string key, which the containers expose through getKey.
 */
package com.belbelio.webapis.tooldata.common;

public interface Unique {

    public String getKey();
    
}
