/*
 * Date value that setIfAfter can move only later and setIfBefore can move only earlier.
 */
package com.belbelio.webapis.tooldata.values;

import java.util.Date;

public class DateValue extends AbstractValue<Date> {

    public DateValue(String key, Date value) {
        super(key, value);
    }

    public void setIfAfter(Date value) {
        // The test is strict, so an equal date leaves the value as it is.
        if (value.after(this.value)) {
            this.value = value;
        }
    }

    public void setIfBefore(Date value) {
        if (value.before(this.value)) {
            this.value = value;
        }
    }
}
