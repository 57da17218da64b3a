/*
 * Immutable pairing of a millisecond interval with any value, including null. It compares, hashes
 * and prints by both fields.
 */
package app.schedulers;

public class TimeInterval {

    private final Object value;
    private final long intervalInMilliseconds;

    public TimeInterval(long intervalInMilliseconds, Object value) {
        this.value = value;
        this.intervalInMilliseconds = intervalInMilliseconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Because the check compares classes exactly, a subclass instance never equals a plain
        // TimeInterval even with equal fields, which keeps equals symmetric.
        if (getClass() != o.getClass()) return false;
        TimeInterval that = (TimeInterval) o;
        if (this.intervalInMilliseconds != that.intervalInMilliseconds) return false;
        // Two null values count as equal, and a null never equals a non-null value.
        if (this.value == null) {
            if (that.value != null) return false;
        } else if (!this.value.equals(that.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // Folds the 64-bit interval into 32 bits by XOR of its high and low halves, for example
        // (1L << 32) | 5 gives 1 ^ 5 = 4.
        result = prime * result + (int) (intervalInMilliseconds ^ (intervalInMilliseconds >>> 32));
        // A null value adds 0, so it matches the null handling in equals.
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeInterval [intervalInMilliseconds=" + intervalInMilliseconds + ", value=" + value + "]";
    }
}
