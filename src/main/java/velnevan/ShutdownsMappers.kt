/*
 * Maps outage tags and periods to the pieces a list item shows: an icon drawable, a themed chip
 * style and a period caption. The tag mappers return null for tags they don't cover, and the
 * period mapper returns an empty string when a date is missing.
 */
package velnevan

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.R as UikitR
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.style.TagStyle
import outage2.OutageTag
import outage2.Period
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only the Icon tag has a drawable; every other tag yields null.
 */
internal fun OutageTag.toIconResOrNull(): Int? {
    return when (this) {
        OutageTag.Icon -> R.drawable.ic_shutdown_tag
        else -> null
    }
}

/**
 * Needs composition because colours, typography and labels come from the theme and string
 * resources; the two styles differ in colours, label and start icon.
 */
@Composable
internal fun OutageTag.toTagStyleOrNull(): TagStyle? {
    return when (this) {
        OutageTag.Icon -> {
            TagStyle(
                textColor = AppTheme.colors.iconTagText,
                backgroundColor = AppTheme.colors.iconTagBackground,
                iconStyle = ChipIconStyle.WithStartIcon,
                text = stringResource(UikitR.string.icon_tag_label),
                textStyle = AppTheme.typography.tagLabel,
                minHeight = 20.dp
            )
        }
        OutageTag.Plain -> {
            TagStyle(
                textColor = AppTheme.colors.plainTagText,
                backgroundColor = AppTheme.colors.plainTagBackground,
                iconStyle = ChipIconStyle.NoIcon,
                text = stringResource(UikitR.string.plain_tag_label),
                textStyle = AppTheme.typography.tagLabel,
                minHeight = 20.dp,
            )
        }
        else -> null
    }
}

@Composable
internal fun Period.toText(): String {
    // Each branch yields an empty string rather than a partial caption when a needed date is null:
    // Expired needs end, and Precise needs both start and end.
    return when (this) {
        is Period.Expired -> {
            val expiredDate = end ?: return ""
            return stringResource(
                R.string.shutdown_expired_date,
                stringResource(R.string.shutdown_expired_label),
                formatDate(expiredDate)
            )
        }
        Period.Loading -> ""
        is Period.Precise -> {
            val startDate = this.start ?: return ""
            val endDate = this.end ?: return ""
            return stringResource(
                R.string.shutdown_period,
                formatDate(startDate),
                formatDate(endDate)
            )
        }
    }
}

private fun formatDate(date: Date): String {
    // Uses the device locale; the output is the day, the full month name and 24-hour time, with no
    // year.
    return SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(date)
}
