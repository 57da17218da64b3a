/*
 * A point in time stored as a Duration since the epoch. The factories convert each unit through
 * Duration extensions, and comparison and arithmetic delegate to Duration.
 */
package ru.dgis.sdk

import java.util.Calendar

data class TimePoint(val timeFromEpoch: Duration) : Comparable<TimePoint> {
    companion object {
        @JvmField val EPOCH = TimePoint(Duration.ZERO)

        /**
         * Sits Long.MAX_VALUE milliseconds after EPOCH.
         */
        @JvmField val INFINITY = ofEpochMilliseconds(Long.MAX_VALUE)

        @JvmStatic
        fun now() = TimePoint(Duration(Calendar.getInstance().timeInMillis))

        @JvmStatic
        fun ofEpochDays(days: Long) = TimePoint(days.days)

        @JvmStatic
        fun ofEpochHours(hours: Long) = TimePoint(hours.hours)

        @JvmStatic
        fun ofEpochMilliseconds(milliseconds: Long) = TimePoint(milliseconds.milliseconds)

        @JvmStatic
        fun ofEpochMinutes(minutes: Long) = TimePoint(minutes.minutes)

        @JvmStatic
        fun ofEpochSeconds(seconds: Long) = TimePoint(seconds.seconds)
    }

    private constructor(value: Long) : this(Duration(value))

    private val value: Long
        get() = timeFromEpoch.value

    override operator fun compareTo(other: TimePoint) = timeFromEpoch.compareTo(other.timeFromEpoch)

    /**
     * Shifting by a Duration keeps the result a TimePoint.
     */
    operator fun minus(duration: Duration) = TimePoint(timeFromEpoch - duration)

    /**
     * Subtracting two points yields a Duration, not a TimePoint.
     */
    operator fun minus(other: TimePoint) = timeFromEpoch - other.timeFromEpoch

    operator fun plus(duration: Duration) = TimePoint(timeFromEpoch + duration)

    override fun toString() = "TimePoint($timeFromEpoch)"
}
