package app.date

import app.network3.FormatUtils
import app.resources.DateStrings
import app.uikit.ComposeTextContainer
import app.util.isOnOrBefore
import java.util.Date

private fun currentDate(): Date = Date(System.currentTimeMillis())
/**
 * True only for moments after now. Any earlier moment, including previous days, counts as not
 * today.
 */
private fun isNotToday(date: Date): Boolean = !date.isOnOrBefore(currentDate())

fun Date.toDateLabel(): ComposeTextContainer.ResContainer {
    // Future dates get a day and month label. Now or past get a time of day.
    val labelDate = when (isNotToday(this)) {
        true -> with(FormatUtils) { formatDayMonth() }
        false -> with(FormatUtils) { formatTime() }
    }

    return ComposeTextContainer.ResourceContainer(
        DateStrings.dateLabel,
        listOf(labelDate)
    )
}
