package com.belbelio.webapis.tooldata.events;

import com.belbelio.webapis.utils.Encoding;
import com.belbelio.webapis.utils.Security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Class used to represent a hashed event.
 */
public class HashedTextEvent extends AbstractEvent<String> {
    
    /**
     * Constructor, that takes an id, key and event value
     *
     * @param id    The Event id
     * @param key   The event key - used to find information about this event
     * @param value The value variable
     */
    public HashedTextEvent(int id, String key, String value) {
        //initialise super
        super(id, key, "");
        // The constructor passes "" to the superclass and then routes the real value through
        // setValue, so the constructor and later updates store the same hashed form.
        setValue(value);
    }
    
    @Override
    public void setValue(String value) {
        // An empty string is stored as null rather than hashed. A null argument is not equal to
        // "", so it goes on to be hashed.
        if ("".equals(value)) {
            this.value = null;
        } else {
            try {
                // This stores the Base64 text of the value's MD5 digest, never the plain text.
                this.value = Encoding.encodeBase64(Security.hashMD5(value));
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException ex) {
                // If hashing fails, the value is stored as null and no error is raised.
                this.value = null;
            }
        }
    }
}
