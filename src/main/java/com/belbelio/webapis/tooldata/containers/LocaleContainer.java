/*
 * Copies the user's language, country and timezone from Environment into fields at construction.
 * clear() sets all three to null, which CaptureDataTest checks for the language.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Clearable;
import com.belbelio.webapis.utils.Environment;

/**
 * The user's language, country and timezone, read when the container is made.
 */
public class LocaleContainer implements Clearable {

    private String language = Environment.USER_LANGUAGE;
    private String country = Environment.USER_COUNTRY;
    private String timezone = Environment.USER_TIMEZONE;

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getTimezone() {
        return timezone;
    }

    @Override
    public void clear() {
        language = null;
        country = null;
        timezone = null;
    }

}
