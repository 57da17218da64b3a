package app.datetime;

import AA.u_2;

import BA.g_2;

import java.io.Serializable;

import yA.a_2;
import yA.e_2;
import yA.f_2;
import yA.l_2;

/**
 * BaseDateTime is an abstract implementation of {@link l_2} that stores
 * data in <code>long</code> and chronology fields.
 * <p>
 * c() returns the stored <code>long</code> value.<br>
 * getChronology() returns the stored chronology value.
 */
public abstract class BaseDateTime extends AbstractDateTime implements l_2, Serializable {

    /** The millisecond instant. */
    private volatile long millis;
    /** The chronology to use. */
    private volatile a_2 chronology;

    /**
     * Constructs an instance from the millis of e_2.b() and the chronology of u_2.T().
     */
    public BaseDateTime() {
        this(e_2.b(), u_2.T());
    }

    /**
     * Constructs an instance set to the specified millisecond instant
     * using the chronology that u_2 gives for the zone.
     *
     * @param instant  the millisecond instant
     * @param zone   the zone to use
     */
    public BaseDateTime(long instant, f_2 zone) {
        this(instant, u_2.U(zone));
    }

    /**
     * Constructs an instance set to the specified millisecond instant
     * using the specified chronology.
     *
     * @param instant  the millisecond instant
     * @param chronology  the chronology to use
     */
    public BaseDateTime(long instant, a_2 chronology) {
        super();
        // Chronology is assembled first because adjustTime receives it. These overridable methods
        // run before subclass fields are initialised.
        this.chronology = assembleChronology(chronology);
        this.millis = adjustTime(instant, this.chronology);
        // Runs last because it inspects the adjusted millis.
        fixInfinity();
    }

    /**
     * Constructs an instance from an Object that represents a datetime,
     * using the converter registered for the object.
     *
     * @param instant  the datetime object
     * @param chronology  the chronology to use
     */
    public BaseDateTime(Object instant, a_2 chronology) {
        super();
        g_2 converter = BA.d_2.a().b(instant);
        // Both converter calls get the chronology as passed in; only their results are assembled
        // and adjusted.
        this.chronology = assembleChronology(converter.a(instant, chronology));
        this.millis = adjustTime(converter.b(instant, chronology), this.chronology);
        fixInfinity();
    }

    /**
     * Constructs an instance set to the specified datetime fields
     * using the specified chronology.
     *
     * @param year  the year
     * @param monthOfYear  the month of the year
     * @param dayOfMonth  the day of the month
     * @param hourOfDay  the hour of the day
     * @param minuteOfHour  the minutes
     * @param secondOfMinute  the seconds
     * @param millisOfSecond  the milliseconds
     * @param chronology  the chronology to use
     */
    public BaseDateTime(
        int year,
        int monthOfYear,
        int dayOfMonth,
        int hourOfDay,
        int minuteOfHour,
        int secondOfMinute,
        int millisOfSecond,
        a_2 chronology) {
        super();
        this.chronology = assembleChronology(chronology);
        // Fields are resolved in the assembled chronology, not the raw argument.
        this.millis = adjustTime(this.chronology.l(
                        year, monthOfYear, dayOfMonth,
                        hourOfDay, minuteOfHour, secondOfMinute, millisOfSecond
                    ), this.chronology);
        fixInfinity();
    }

    /**
     * If the instant is equal to Long.MIN_VALUE or Long.MAX_VALUE,
     * replaces the chronology with its J() variant.
     */
    private void fixInfinity() {
        // Only constructors call this, so setMillis and setChronology keep the chronology even at
        // Long.MIN_VALUE or Long.MAX_VALUE.
        if (millis == Long.MIN_VALUE || millis == Long.MAX_VALUE) {
            this.chronology = chronology.J();
        }
    }

    /**
     * Gets the millisecond instant of the datetime.
     *
     * @return the millisecond instant
     */
    @Override
    public long c() {
        return millis;
    }

    /**
     * Gets the chronology of the datetime.
     *
     * @return the Chronology that the datetime is using
     */
    @Override
    public a_2 getChronology() {
        return chronology;
    }

    /**
     * Apply adjustments to the specified milliseconds based on the
     * specified chronology.
     * Subclasses can use this method to control how the instant is constructed.
     * <p>
     * This implementation returns the same milliseconds.
     *
     * @param instant  the millisecond instant
     * @param chronology  the chronology to use
     * @return the adjusted milliseconds
     */
    protected long adjustTime(long instant, a_2 chronology) {
        // Identity by default, so subclasses that do not override this store millis unchanged.
        return instant;
    }

    /**
     * Assemble the chronology to use through e_2.c.
     * <p>
     * Subclasses may override this method to provide different behaviour.
     *
     * @param chronology the chronology
     * @return the assembled chronology
     */
    protected a_2 assembleChronology(a_2 chronology) {
        return e_2.c(chronology);
    }

    /**
     * Set the chronology to use.
     *
     * @param newChronology  the new chronology
     */
    protected void setChronology(a_2 newChronology) {
        // Existing millis are not readjusted for the new chronology.
        this.chronology = assembleChronology(newChronology);
    }

    /**
     * Set the milliseconds of the datetime.
     * <p>
     * The value of the milliseconds may be adjusted by adjustTime.
     *
     * @param newMillis  the new value of the datetime
     */
    protected void setMillis(long newMillis) {
        // Adjusts against the current chronology, so when changing both, set the chronology first.
        // Each field is volatile separately, so the pair is not updated atomically.
        this.millis = adjustTime(newMillis, chronology);
    }

}
