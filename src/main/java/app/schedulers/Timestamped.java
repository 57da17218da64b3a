package app.schedulers;

/**
 * Container that stores a value together with a timestamp in milliseconds.
 * <p>
 * It is not serializable!
 */
public final class Timestamped {

    private final Object value;
    private final long timestampMillis;

    public Timestamped(long timestampMillis, Object value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    /**
     * Returns the timestamp in milliseconds.
     *
     * @return the timestamp in milliseconds
     */
    public long getTimestampMillis() {
        return timestampMillis;
    }

    /**
     * Returns the value represented by this Timestamped instance.
     *
     * @return the value contained in the timestamped container object.
     */
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The class is final, so instanceof accepts only Timestamped itself.
        if (!(o instanceof Timestamped)) return false;
        Timestamped that = (Timestamped) o;
        if (this.timestampMillis != that.timestampMillis) return false;
        if (this.value == null) {
            if (that.value != null) return false;
        } else if (!this.value.equals(that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        // XOR of the high and low halves: a timestamp of 1L << 32 contributes 1, giving result 31
        // * 1 + 1 = 32.
        result = prime * result + (int) (timestampMillis ^ (timestampMillis >>> 32));
        // A null value hashes as 0, matching the null handling in equals, so result becomes 31 *
        // 32 + 0 = 992.
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return String.format("Timestamped(timestampMillis = %d, value = %s)", timestampMillis, String.valueOf(value));
    }
}
