/*
 * Text value that stores the Base64 text of the given string's MD5 digest in place of the string.
 * The empty string and a failed hash both leave null.
 */
package com.belbelio.webapis.tooldata.values;

import com.belbelio.webapis.utils.Encoding;
import com.belbelio.webapis.utils.Security;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public class HashedTextValue extends AbstractValue<String> {

    public HashedTextValue(String key, String value) {
        // Starts at "" and then runs setValue, so construction hashes the same way later updates
        // do.
        super(key, "");
        setValue(value);
    }

    @Override
    public void setValue(String value) {
        if ("".equals(value)) { this.value = null; }
        else {
            try {
                this.value = Encoding.encodeBase64(Security.hashMD5(value));
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                this.value = null;
            }
        }
    }

}
