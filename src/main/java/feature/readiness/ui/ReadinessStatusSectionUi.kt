/*
 * Renders a rounded card that shows construction readiness: a title, a row of two labelled values
 * and a progress bar. ReadinessStatusSectionUi passes the section data and BuildType down.
 * ValueItems takes its two labels from the BuildType's resource ids and shows the progress percent
 * and a quarter formatted from the date. ReadinessStatusProgress draws the same percent as a bar.
 */
package feature.readiness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.construction.BuildType
import app.network3.FormatUtils
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData
import java.util.Date
import resources.R
import ui.theme2.AppTheme
import ui.theme2.appShapes
import uikit.composition.HeightSpacer
import uikit.composition.WeightSpacer

@Composable
fun ReadinessStatusSectionUi(
    paddings: PaddingValues,
    data: ReadinessStatusSectionData,
    type: BuildType
) {

    // The caller's paddings come before background, so they fall outside the rounded card; the
    // second padding(12.dp) insets the content inside the card.
    Column(
        modifier = Modifier
            .padding(paddings)
            .background(
                color = AppTheme.colors.background,
                shape = RoundedCornerShape(12.dp)
            ).padding(12.dp)
    ) {
        Text(
            text = stringResource(R.string.readiness_status_title),
            style = AppTheme.typography.title
        )
        HeightSpacer(height = 8.dp)

        ValueItems(type, data.constructionProgress, data.constructionDate)

        HeightSpacer(height = 6.dp)

        ReadinessStatusProgress(data.constructionProgress)
    }
}

/**
 * Divides the percent by 100f to get the fraction the indicator takes, so 45 becomes 0.45.
 */
@Composable
private fun ReadinessStatusProgress(progress: Int) {
    // progress is given in percent
    LinearProgressIndicator(
        progress = progress / 100f,
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
            .clip(appShapes.small),
        color = AppTheme.colors.primary,
        backgroundColor = AppTheme.colors.accent.copy(alpha = 0.2f)
    )
}

@Composable
private fun ValueItems(type: BuildType, constructionProgress: Int, date: Date?) {
    Row {
        // Left item, start-aligned, showing the percent with a space before the sign, so 45
        // becomes "45 %".
        ValueItem(
            title = type.titleResId,
            value = "$constructionProgress %",
            alignment = Alignment.Start
        )
        WeightSpacer(weight = 1f)

        // A null date leaves quarter null and skips FormatUtils entirely.
        val quarter = date?.let { with(FormatUtils) { it.formatQuarter() } }

        // Right item, end-aligned, showing the formatted quarter. With no date the label still
        // shows and the value is an empty string.
        ValueItem(
            title = type.descriptionResId,
            value = quarter ?: "",
            alignment = Alignment.End
        )
    }
}


/**
 * Stacks a caption label, taken from a string resource id, above its value; both lines follow the
 * given horizontal alignment.
 */
@Composable
private fun ValueItem(title: Int, value: String, alignment: Alignment.Horizontal = Alignment.Start) {
    Column(
        horizontalAlignment = alignment
    ) {
        Text(
            text = stringResource(id = title),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textPrimary
        )
        HeightSpacer(height = 4.dp)
        Text(
            text = value,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
    }
}
