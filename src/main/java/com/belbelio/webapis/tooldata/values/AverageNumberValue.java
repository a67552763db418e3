/*
 * Keeps a running mean of longs. Each add accumulates a total and a count, then stores total
 * divided by count as the value.
 */
package com.belbelio.webapis.tooldata.values;

public class AverageNumberValue extends AbstractValue<Long> {

    /**
     * A constructor's value does not seed these fields, so the first add replaces it. For example,
     * a start of 10 followed by add(2) gives 2.
     */
    private transient Long total = 0L;
    private transient Long count = 0L;

    /**
     * Gson builds loaded values through this constructor, so the initialisers above run and the
     * total and count restart at zero.
     */
    private AverageNumberValue() {
        super(null, null);
    }

    public AverageNumberValue(String key, Long value) {
        super(key, value);
    }

    public AverageNumberValue(String key, Integer value) {
        super(key, value.longValue());
    }

    public AverageNumberValue(String key, long value) {
        super(key, value);
    }

    public AverageNumberValue(String key, int value) {
        super(key, (long)value);
    }

    public Long getTotal() {
        return total;
    }

    public Long getCount() {
        return count;
    }

    public void add(long value) {
        total += value;
        count++;

        // Long division truncates toward zero. Adding 3 then 4 gives 7 / 2 = 3, and a total of -7
        // over 2 gives -3.
        this.value = total / count;
    }

    public void add(int value) {
        total += value;
        count++;

        this.value = total / count;
    }
}
