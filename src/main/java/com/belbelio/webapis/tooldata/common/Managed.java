/*
 * Declares reset and size, which the containers use to drop and count their logs.
 */
package com.belbelio.webapis.tooldata.common;

public interface Managed {

    public void reset();
    
    public int size();
    
}
