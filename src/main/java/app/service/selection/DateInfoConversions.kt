package app.service.selection

import java.util.Calendar
import java.util.Date

/** Year, month (from 0) and day of month of this date. */
fun Date.toDateInfo(): DateInfo = Calendar.getInstance().let {
    it.time = this
    DateInfo(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH])
}

/** Hour of day and minute of this date, which stays as [TimeInfo.date]. */
fun Date.toTimeInfo(): TimeInfo = Calendar.getInstance().let {
    it.time = this
    TimeInfo(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE], this)
}
