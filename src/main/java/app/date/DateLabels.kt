package app.date

import app.network3.FormatUtils
import app.resources.DateStrings
import app.uikit.ComposeTextContainer
import app.util.isSameDay
import java.util.Date

private fun currentDate(): Date = Date(System.currentTimeMillis())
/**
 * True for moments on any other day, earlier or later. Every moment of the current day counts as
 * today.
 */
private fun isNotToday(date: Date): Boolean = !date.isSameDay(currentDate())

fun Date.toDateLabel(): ComposeTextContainer.ResContainer {
    // Other days get a day and month label. Moments of the current day get a time of day.
    val labelDate = when (isNotToday(this)) {
        true -> with(FormatUtils) { formatDayMonth() }
        false -> with(FormatUtils) { formatTime() }
    }

    return ComposeTextContainer.ResourceContainer(
        DateStrings.dateLabel,
        listOf(labelDate)
    )
}
