/*
 * Renders a group header that labels a news date. On the same day as now it shows a string
 * resource, in the current year it shows day and month, and otherwise it adds the year.
 */
package news.list.composition

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.util.isSameDay
import app.util.isSameYearAsNow
import dimens.StringPairIds
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun NewsListGroup(date: Date) {
    // Because of remember, now keeps its value from the first composition, so later recompositions
    // still compare against that moment.
    val now = remember { Date() }
    val text = if (now.isSameDay(date)) {
        stringResource(id = StringPairIds.primaryRes)
    } else if (date.isSameYearAsNow(now)) {
        date.formatDate("d MMMM")
    } else {
        date.formatDate("d MMMM yyyy")
    }
    Text(
        text = text,
        color = AppTheme.colors.text,
        style = AppTheme.typography.title
    )
}

private fun Date.formatDate(format: String): String {
    // A new formatter is created on each call and uses the default locale, so "d MMMM" gives "5
    // March" under an English locale.
    return SimpleDateFormat(format, Locale.getDefault())
        .format(this)
}
