/*
 * Declares a stop action along with reads of the start and stop times.
 */
package com.belbelio.webapis.tooldata.common;

import java.util.Date;

public interface Timed {

    public void stop();
    
    public Date getStarted();
    public Date getStopped();
    
}
