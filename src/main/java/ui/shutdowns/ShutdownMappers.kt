/*
 * Maps outage domain values to what the detail screen shows: tags to optional icons and tag
 * styles, periods to annotated text, and an Outage to an OutageState whose description becomes
 * Content. Only Emergency gets an icon, and only Emergency and Planned get styles, so every other
 * tag yields null. The composable functions read theme colors and string resources, so they can
 * run only inside composition.
 */
package ui.shutdowns

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.outage.ContactInfo
import app.outage.Outage
import app.uikit.FilterItem
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.style.TagStyle
import app.network3.StyledText
import app.network3.TextFormatter.tintText
import outage.DescriptionState
import outage.OutageState
import outage2.OutageTag
import outage2.Period
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun OutageTag.toIconResOrNull(): Int? {
    return when (this) {
        OutageTag.Emergency -> LazyDsl.emergencyIcon
        else -> null
    }
}

@Composable
fun OutageTag.toTagStyleOrNull(): TagStyle? {
    return when (this) {
        OutageTag.Emergency -> TagStyle(
            backgroundColor = AppTheme.colors.emergencyTagBackground,
            textColor = AppTheme.colors.emergencyTagContent,
            iconStyle = ChipIconStyle.WithStartIcon,
            text = stringResource(FilterItem.emergencyTag),
            textStyle = AppTheme.typography.tagLabel,
            minHeight = 20.dp
        )
        OutageTag.Planned -> TagStyle(
            backgroundColor = AppTheme.colors.plannedTagBackground,
            textColor = AppTheme.colors.plannedTagContent,
            iconStyle = ChipIconStyle.NoIcon,
            text = stringResource(FilterItem.plannedTag),
            textStyle = AppTheme.typography.tagLabel,
            minHeight = 20.dp
        )
        else -> null
    }
}

@Composable
fun Period.toText(): AnnotatedString {
    // A Precise period with both ends is formatted as a range; if either end is missing, it falls
    // back to the unknown-period text, and so does Loading.
    val rawText: CharSequence = when (this) {
        is Period.Expired -> toTextWithMark()
        is Period.Precise -> {
            val from = start
            val to = end
            if (from != null && to != null) {
                val fromText = formatDate(from)
                val toText = formatDate(to)
                stringResource(ShutdownsStrings.periodFormat, fromText, toText)
            } else {
                stringResource(ShutdownsStrings.periodUnknown)
            }
        }
        is Period.Loading -> stringResource(ShutdownsStrings.periodUnknown)
    }
    return buildAnnotatedString { append(rawText) }
}

private fun formatDate(date: Date): String {
    // A new formatter is built on each call with the device locale; in an English locale a date
    // prints like "5 March 14:30".
    val guiDate = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault())
    return guiDate.format(date)
}

@Composable
private fun Period.Expired.toTextWithMark(): AnnotatedString {
    val to = end
    // An expired period missing its end yields empty text, not the "unknown period" text.
    return if (to != null) {
        val mark = StyledText.AccentText(
            text = stringResource(ShutdownsStrings.expiredMark)
        )
        val periodText = formatDate(to)
        // Only the end date is shown, preceded by the mark and a space, and the result goes to
        // tintText together with the accent color and the mark.
        val text = "${mark.text} $periodText"
        val accentColor =  AppTheme.colors.accent
        text.tintText(accentColor, arrayOf(mark))
    } else {
        AnnotatedString("")
    }
}

private fun ContactInfo.toDetailItem(x: Int): DescriptionState {
    return DescriptionState.Content(title, description, x, true)
}

/**
 * Copies every field unchanged except description, which becomes Content built from the contact
 * info's title and description together with the given x.
 */
fun Outage.toUiModel(x: Int): OutageState {
    return OutageState(
        id = id,
        name = name,
        description = description.toDetailItem(x),
        type = type,
        period = period,
        address = address,
        phone = phone,
        contractor = contractor
    )
}
