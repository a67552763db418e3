/*
 * Keeps a running mean of doubles. Each add accumulates a total and a count, then stores total
 * divided by count as the value.
 */
package com.belbelio.webapis.tooldata.values;

public class AverageDecimalValue extends AbstractValue<Double> {

    /**
     * A constructor's value does not seed these fields. So new AverageDecimalValue("k", 10.0)
     * followed by add(2.0) gives 2.0, not 6.0.
     */
    private transient Double total = 0.0;
    private transient Long count = 0L;

    /**
     * Gson builds loaded values through this constructor, so the initialisers above run and the
     * total and count restart at zero.
     */
    private AverageDecimalValue() {
        super(null, null);
    }

    public AverageDecimalValue(String key, Double value) {
        super(key, value);
    }

    public AverageDecimalValue(String key, Float value) {
        super(key, value.doubleValue());
    }

    public AverageDecimalValue(String key, double value) {
        super(key, value);
    }

    public AverageDecimalValue(String key, float value) {
        super(key, (double)value);
    }

    public Double getTotal() {
        return total;
    }

    public Long getCount() {
        return count;
    }

    public void add(double value) {
        total += value;
        count++;

        // Double divided by Long unboxes to double division: adding 1.0 and then 2.0 gives 3.0 / 2
        // = 1.5.
        this.value = total / count;
    }

    public void add(float value) {
        total += value;
        count++;

        // The float is widened into the Double total, so the mean is kept in double precision.
        this.value = total / count;
    }
}
