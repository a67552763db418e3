/*
 * Extends the key contract with a numeric ID and a logged time.
 */
package com.belbelio.webapis.tooldata.common;

import java.util.Date;

public interface Event extends Unique {
 
    public int getID();
    
    public Date getLogged();
    
}
