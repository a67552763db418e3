/*
 * Long-valued entry with Integer, long and int overloads that widen to long. It adds
 * compare-and-set, step and add or subtract helpers, and each int variant forwards to its long
 * counterpart.
 */
package com.belbelio.webapis.tooldata.values;

public class NumberValue extends AbstractValue<Long> {

    public NumberValue(String key, Integer value) {
        super(key, value.longValue());
    }

    public NumberValue(String key, long value) {
        super(key, value);
    }

    public NumberValue(String key, int value) {
        super(key, (long)value);
    }

    public void setValue(Integer value) {
        this.value = value.longValue();
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = (long)value;
    }

    public void setIfHigher(long value) {
        // The test is strict, so an equal number leaves the value unchanged.
        if (value > this.value) {
            this.value = value;
        }
    }

    public void setIfHigher(int value) {
        setIfHigher((long) value);
    }

    public void setIfLower(long value) {
        if (value < this.value) {
            this.value = value;
        }
    }

    public void setIfLower(int value) {
        setIfLower((long) value);
    }

    public void increment() {
        // long arithmetic wraps without error, so incrementing Long.MAX_VALUE gives
        // Long.MIN_VALUE.
        this.value += 1;
    }

    public void decrement() {
        this.value -= 1;
    }

    public void increaseBy(long value) {
        this.value += value;
    }

    public void increaseBy(int value) {
        increaseBy((long)value);
    }

    public void decreaseBy(long value) {
        this.value -= value;
    }

    public void decreaseBy(int value) {
        decreaseBy((long)value);
    }
}
