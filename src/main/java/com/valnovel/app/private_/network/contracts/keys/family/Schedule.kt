/*
 * Pulls opening and closing instants and a recurrence rule out of two iCalendar-style text blocks.
 * Each method splits its block into lines and maps the text before a line's first colon to the
 * text after its last colon, with later duplicate keys winning. It then reads DTSTART or RRULE; a
 * missing block or key yields null.
 */
package com.valnovel.app.private_.network.contracts.keys.family

import org.joda.time.format.DateTimeFormat

import androidx.annotation.Keep

import java.util.Date

/**
 * Stops shrinkers such as R8 from removing or renaming the class.
 */
@Keep
data class Schedule(
    val scheduleOpen: String? = null,
    val scheduleClose: String? = null
) {
    fun openTime(): Date? {
        scheduleOpen?.also {str ->
            val map = associateStringICAL(str)
            map[DTSTART]?.also {
                // Text not matching DateFormat makes parseDateTime throw instead of returning
                // null.
                return DateTimeFormat.forPattern(DateFormat).withZoneUTC().parseDateTime(it).toDate()
            }
        }

        return null
    }

    fun getRRUle(): String? {
        return scheduleOpen?.let { associateStringICAL(it)[RRULE] }
    }

    fun closeTime(): Date? {
        scheduleClose?.also { str ->
            val map = associateStringICAL(str)
            map[DTSTART]?.also {
                return DateTimeFormat.forPattern(DateFormat).withZoneUTC().parseDateTime(it).toDate()
            }
        }

        return null
    }

    // Maps each "KEY:VALUE" line of an iCalendar-style string to its value
    private fun associateStringICAL(str: String) = str.split("\n").map { it.split(":") }.associate { it.first() to it.last() }

    companion object {
        private const val RRULE = "RRULE"
        private const val DTSTART = "DTSTART"
        /**
         * Z is a quoted literal, so the zone comes from withZoneUTC, not from the text.
         */
        private const val DateFormat = "yyyyMMdd'T'HHmmss'Z'"
    }
}
