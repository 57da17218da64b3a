/*
 * Holds a year, a zero-based month and a day, and turns them into a Date.
 */
package app.service.selection

import java.util.Calendar
import java.util.Date

data class DateInfo(
    val year: Int,
    val month: Int,
    val day: Int //month starts from 0
) {
    /**
     * The calendar starts at the current time, so the time of day comes from now.
     */
    fun toDate(): Date = Calendar.getInstance().also {
        it[Calendar.YEAR] = year
        it[Calendar.MONTH] = month
        it[Calendar.DATE] = day
    }.time
}
