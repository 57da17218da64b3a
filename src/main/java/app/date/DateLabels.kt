package app.date

import app.network3.FormatUtils
import app.resources.DateStrings
import app.uikit.ComposeTextContainer
import app.util.isOnOrBefore
import java.util.Calendar
import java.util.Date

private fun currentDate(): Date = Date(System.currentTimeMillis())

private fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
/**
 * True for moments after now and for moments on any other day, including previous days. Earlier
 * moments of the current day count as today.
 */
private fun isNotToday(date: Date): Boolean {
    val now = currentDate()
    return !date.isOnOrBefore(now) || !isSameDay(date, now)
}

fun Date.toDateLabel(): ComposeTextContainer.ResContainer {
    // Future dates and other days get a day and month label. Now or earlier today get a time of day.
    val labelDate = when (isNotToday(this)) {
        true -> with(FormatUtils) { formatDayMonth() }
        false -> with(FormatUtils) { formatTime() }
    }

    return ComposeTextContainer.ResourceContainer(
        DateStrings.dateLabel,
        listOf(labelDate)
    )
}
