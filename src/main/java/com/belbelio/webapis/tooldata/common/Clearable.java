/*
 * Declares clear(); CommonContainer implements it by clearing some of its sub-containers.
 */
package com.belbelio.webapis.tooldata.common;

public interface Clearable {

    public void clear();
    
}
