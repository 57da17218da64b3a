/*
 * Pairs an hour and minute with a date that defaults to the creation time.
 */
package app.service.selection

import java.util.Calendar
import java.util.Date

data class TimeInfo(val hour: Int, val minute: Int, val date: Date = Date()) {
    /**
     * Seconds and milliseconds still come from date, because only the hour and minute are
     * overwritten.
     */
    fun getDateTime() = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.time
}
