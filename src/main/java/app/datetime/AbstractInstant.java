package app.datetime;

import CA.h_2;

import DA.j_2;

import java.util.Date;

import yA.b_2;
import yA.f_2;
import yA.i_2;
import yA.k_2;
import yA.n_2;

/**
 * <code>AbstractInstant</code> provides the common behaviour for instant
 * classes.
 */
public abstract class AbstractInstant implements n_2 {

    /**
     * Constructor.
     */
    protected AbstractInstant() {
        super();
    }

    /**
     * Compares this instant with another by their millisecond instants.
     *
     * @param readableInstant instant to check against
     * @return -1 if this is less, 0 if equal, or 1 if greater
     */
    public int compareInstant(n_2 readableInstant) {
        // The same object short-circuits to 0. A null argument throws NullPointerException when
        // its millis are read.
        if (this == readableInstant) {
            return 0;
        }
        long otherMillis = readableInstant.c();
        long thisMillis = c();
        
        // Compares the longs directly rather than subtracting, because subtraction would overflow:
        // Long.MIN_VALUE minus 1 wraps to a positive value.
        if (thisMillis == otherMillis) {
            return 0;
        } else if (thisMillis < otherMillis) {
            return -1;
        } else {
            return 1;
        }
    }

    public f_2 getZone() {
        return getChronology().m();
    }

    @Override
    public int compareTo(Object readableInstant) {
        // Throws ClassCastException for arguments that are not n_2, as Comparable permits.
        return compareInstant((n_2) readableInstant);
    }

    /**
     * Is this instant equal to another instant, comparing millis and chronology.
     * Non-instant and null objects return false.
     *
     * @param readableInstant  an instant to check against
     * @return true if the millisecond instants and chronologies are equal
     */
    @Override
    public boolean equals(Object readableInstant) {
        if (this == readableInstant) {
            return true;  // Quick check for same object
        }
        if (!(readableInstant instanceof n_2)) {
            return false;  // null handled here
        }
        n_2 other = (n_2) readableInstant;
        // Millis and chronology must both match. hashCode uses the same two values, so change them
        // together.
        return  (c() == other.c() &&
                        h_2.a(getChronology(), other.getChronology()));
    }

    /**
     * Gets a hash code for this instant.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        long millis = c();
        // Folds 64 bits into 32. For millis 4294967297, 4294967297 ^ 1 = 4294967296, whose low 32
        // bits are 0, so only the chronology hash remains.
        return
            (int) (millis ^ (millis >>> 32)) +
            getChronology().hashCode();
    }

    /**
     * Is this instant before the specified millisecond instant.
     *
     * @param millisInstant the millis instant to check against
     * @return true if this instant is before than the millisecond instant passed in
     */
    public boolean isBeforeMillis(long millisInstant) {
        return (c() < millisInstant);
    }

    /**
     * Is this instant before the specified instant.
     *
     * @param instant the instant to check against
     * @return true if this instant is before that specified
     */
    @Override
    public boolean s(n_2 instant) {
        return isBeforeMillis(yA.e_2.g(instant));
    }

    /**
     * Converts this object to a date-time in this instant's zone.
     *
     * @return a date-time with the same millis
     */
    public b_2 toDateTime() {
        return new b_2(c(), getZone());
    }

    /**
     * Converts this object to an Instant.
     *
     * @return an Instant using the same millis
     */
    @Override
    public i_2 toInstant() {
        return new i_2(c());
    }

    /**
     * Output the date using the default string conversion.
     *
     * @return the formatted string
     */
    @Override
    public String toString() {
        return j_2.b().f(this);
    }

    /**
     * Converts this object to a Date instance.
     *
     * @return a Date initialised with the millisecond time of this instance
     */
    public Date toDate() {
        // Date keeps only the millis; the zone and chronology are lost.
        return new Date(c());
    }

    /**
     * Converts this object to a mutable date-time in this instant's zone.
     *
     * @return a mutable date-time with the same millis
     */
    public k_2 toMutableDateTime() {
        return new k_2(c(), getZone());
    }

}
