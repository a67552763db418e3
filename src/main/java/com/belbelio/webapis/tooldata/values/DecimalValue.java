/*
 * Double-valued entry with overloads for Float, double and float that all widen to double. It adds
 * compare-and-set and add or subtract helpers, and each float variant forwards to its double
 * counterpart.
 */
package com.belbelio.webapis.tooldata.values;

public class DecimalValue extends AbstractValue<Double> {

    public DecimalValue(String key, Float value) {
        super(key, value.doubleValue());
    }

    public DecimalValue(String key, double value) {
        super(key, value);
    }

    public DecimalValue(String key, float value) {
        super(key, (double)value);
    }

    public void setValue(Float value) {
        this.value = value.doubleValue();
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setValue(float value) {
        this.value = (double)value;
    }

    public void setIfHigher(double value) {
        // Any comparison with NaN is false, so a NaN argument never replaces the value and a NaN
        // value is never replaced.
        if (value > this.value) {
            this.value = value;
        }
    }

    public void setIfHigher(float value) {
        setIfHigher((double) value);
    }

    public void setIfLower(double value) {
        if (value < this.value) {
            this.value = value;
        }
    }

    public void setIfLower(float value) {
        setIfLower((double) value);
    }

    public void increaseBy(double value) {
        // Unboxes the stored Double, adds, and boxes a new Double into the field.
        this.value += value;
    }

    public void increaseBy(float value) {
        increaseBy((double)value);
    }

    public void decreaseBy(double value) {
        this.value -= value;
    }

    public void decreaseBy(float value) {
        decreaseBy((double)value);
    }
}
