package app.datetime;

import yA.l_2;

/**
 * <code>AbstractDateTime</code> provides the common behaviour for date-time classes.
 */
public abstract class AbstractDateTime extends AbstractInstant implements l_2 {

    /**
     * Constructor.
     */
    protected AbstractDateTime() {
        super();
    }

    /**
     * Output the date time using the default string conversion.
     *
     * @return the formatted string
     */
    @Override
    public String toString() {
        // Delegates to AbstractInstant, so date-times and plain instants share one output format.
        return super.toString();
    }

    /**
     * Get the day of week field value.
     *
     * @return the day of week
     */
    public int getDayOfWeek() {
        // The result comes from this instance's chronology, so equal millis in different
        // chronologies can give different values.
        return getChronology().G().c(c());
    }

    /**
     * Get the day of year field value.
     *
     * @return the day of year
     */
    public int getDayOfYear() {
        return getChronology().L().c(c());
    }

}
