/*
 * Draws a request's progress as a stage bar with 100 stages, with the start date and the planned
 * completion date underneath. Both dates use the same formatter, and the date row is composed only
 * when both dates are present.
 */
package app.registration.requestcard2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uikit.composition.HorizontalSpacer
import uikit.composition.StageProgressBar
import resources.AppStrings
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ProgressBar(startDate: Date?,plannedCompletionDate: Date?, progress : Long) {
    // The pattern gives a two-digit day, month and year separated by dots, in the device's default
    // locale. A new formatter is built on every recomposition.
    val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
    val formattedStart = startDate?.let { dateFormat.format(it) }
    val formattedCompletion = plannedCompletionDate?.let { dateFormat.format(it) }
    Column(modifier = Modifier.padding(top = 18.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // progress is treated as a percentage, so a value of 40 fills stage 40 of 100. The Long is
        // narrowed with toInt and is not clamped to 0..100.
        StageProgressBar(stage = progress.toInt(), stageCount = 100)
        // If either date is missing, neither text is shown and the bar stands alone.
        if (formattedStart != null && formattedCompletion != null) {
            val startText = stringResource(AppStrings.dateFrom, formattedStart)
            val completionText = stringResource(AppStrings.dateTo, formattedCompletion)
            Row(modifier = Modifier.padding(top = 8.dp)) {
                Text(
                    text = startText,
                    color = AppTheme.colors.captionText,
                    style = AppTheme.typography.body
                )
                HorizontalSpacer()
                Text(
                    text = completionText,
                    color = AppTheme.colors.captionText,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
