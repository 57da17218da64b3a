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

/**
 * progress is drawn against maxProgress 100, so 45 fills 45% of the bar; it is narrowed from Long
 * to Int first.
 */
@Composable
fun ProgressBar(date1: Date?,date2: Date?, progress : Long) {
    // Day, month and two-digit year, each zero-padded to two digits, built with the device's
    // default locale.
    val dateFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
    val formattedDate1 = date1?.let { dateFormat.format(it) }
    val formattedDate2 = date2?.let { dateFormat.format(it) }
    Column(modifier = Modifier.padding(top = 18.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        StageProgressBar(stage = progress.toInt(), stageCount = 100)
        // The caption row appears only when both dates are present; if either is missing, neither
        // caption is shown.
        if (formattedDate1 != null && formattedDate2 != null) {
            val formattedDate1Text = stringResource(AppStrings.dateFrom, formattedDate1)
            val formattedDate2Text = stringResource(AppStrings.dateTo, formattedDate2)
            Row(modifier = Modifier.padding(top = 8.dp)) {
                Text(
                    text = formattedDate1Text,
                    color = AppTheme.colors.captionText,
                    style = AppTheme.typography.body
                )
                HorizontalSpacer()
                Text(
                    text = formattedDate2Text,
                    color = AppTheme.colors.captionText,
                    style = AppTheme.typography.body
                )
            }
        }
    }
}
