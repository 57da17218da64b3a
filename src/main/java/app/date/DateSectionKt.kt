/*
 * Builds a top-bar style whose title variable is the date formatted as a date when it falls on a
 * different day from now, or as a time when it is today.
 */
package app.date

import app.util.KeysState
import app.format.DateFormatter
import premium.ScaffoldParams
import app.strings.StringResourceIds
import java.util.Date

private fun currentDate(): Date {
    return Date(System.currentTimeMillis())
}

private fun Date.isNotToday(): Boolean {
    return !KeysState.isSameDay(this, currentDate())
}

fun Date.toDateSection(): ScaffoldParams.ScaffoldTopBarStyle {
    val dateFormat = if (isNotToday()) {
        DateFormatter.formatDate(this)
    } else {
        DateFormatter.formatTime(this)
    }
    return ScaffoldParams.ScaffoldTopBarStyle(
        titleRes = StringResourceIds.titleStringRes,
        titleVariables = listOf(dateFormat)
    )
}
