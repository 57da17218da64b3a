/*
 * Renders a warning-colored, clickable card that summarizes outages from an EmergencySectionData.
 * It shows a fixed tag, a title, event details and a small secondary button. The card and the
 * button call the same onClick. InfoContent picks the detail layout by event count: several events
 * get the last filtered expired period, if any, plus one joined resource line; a single event gets
 * its time range and provider; no events leave the details area empty. Dates are formatted with
 * Russian-locale patterns.
 */
package app.shimmer2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.premise7.ContactLinks
import app.premise7.Icons
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import com.beldevia.data.model.domain.emergency.OutagePeriod
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import emergency3.filterExpired
import emergency3.joinResources
import emergency3.toTitle
import java.text.SimpleDateFormat
import java.util.Locale
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EmergencyBanner(
    data: EmergencySectionData,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
        shape = AppTheme.shapes.card,
        backgroundColor = AppTheme.colors.warning,
        elevation = 0.dp,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            OutageTag()
            HeightSpacer(12.dp)
            // If toTitle() or its text value is null, an empty string is rendered, so the Text and
            // the spacing around it stay in place.
            Text(
                text = data.toTitle()?.getTextValue().orEmpty(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall,
            )
            HeightSpacer(10.dp)
            data.InfoContent()
            HeightSpacer(16.dp)
            // Turning off minimum interactive size enforcement keeps the small button at its
            // compact size instead of padding it out to the minimum touch target.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // The button reuses the card's onClick, so tapping either one triggers the same
                // action.
                textButtonWithBadge(
                    title = stringResource(ContactLinks.emergencyAction),
                    onClick = onClick,
                    style = ButtonStyle.SECONDARY,
                    size = ButtonSize.SMALL,
                )
            }
        }
    }
}

@Composable
private fun EmergencySectionData.InfoContent() {
    // Three cases: more than one event, exactly one, or zero. With zero events neither branch
    // runs, and only the spacers around this call remain.
    if (events.size > 1) {
        val expiredEvents = events.filterExpired()
        if (expiredEvents.isNotEmpty()) {
            // Relies on filterExpired returning only events whose period is OutagePeriod.Expired,
            // because any other period type would make this cast throw. Only the last element of
            // the filtered list is shown.
            TimeDateExpired(expiredEvents.last().period as OutagePeriod.Expired)
            HeightSpacer(10.dp)
        }

        Text(
            text = this@InfoContent.joinResources(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
    } else if (events.size == 1) {
        val event = events.first()
        // Each period subtype gets its own row: Expired shows an end time, and Precise shows a
        // start-to-end range.
        when (val period = event.period) {
            is OutagePeriod.Expired -> TimeDateExpired(period)
            is OutagePeriod.Precise -> TimeDatePrecise(period, event.provider.isNullOrEmpty())
        }
        HeightSpacer(10.dp)
        // Receives the raw provider, so a null value falls back to the unknown-provider string.
        ProviderInfo(event.provider)
    }
}

@Composable
private fun OutageTag() {
    Tag(
        text = stringResource(ContactLinks.outageTag),
        style = ChipIconStyle.NoIcon,
        backgroundColor = AppTheme.colors.tagBackground,
        textColor = AppTheme.colors.tagContent,
        cornerRadius = 4.dp,
        textStyle = AppTheme.typography.labelSmall
    )
}

@Composable
private fun ProviderInfo(provider: String?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(ContactLinks.providerLabel),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodySmall
        )
        // Only null falls back to providerUnknown. An empty string passes through the elvis
        // operator and renders as blank text.
        Text(
            text = provider ?: stringResource(ContactLinks.providerUnknown),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
private fun TimeDateExpired(period: OutagePeriod.Expired) {
    // A new formatter is built on every recomposition. The pattern puts literal prefix text before
    // the day (no leading zero), the full Russian month name and 24-hour HH:mm.
    val formatter = SimpleDateFormat("до d MMMM HH:mm", Locale.forLanguageTag("ru"))

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon is tinted with textTertiary, unlike the untinted Image in TimeDatePrecise, which
        // draws the resource's own colors.
        Icon(
            painter = painterResource(Icons.timeIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.textTertiary
        )
        Text(
            text = stringResource(ContactLinks.expiredLabel),
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.bodySmall
        )
        Text(
            text = formatter.format(period.end),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
private fun TimeDatePrecise(period: OutagePeriod.Precise, isPlanned: Boolean) {
    val formatter = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))
    // The planned icon is chosen only when the caller found no provider. Otherwise the same time
    // icon as the expired row is used.
    val iconRes = if (isPlanned) Icons.plannedIcon else Icons.timeIcon

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // Both ends use the same pattern joined by " - ", so a 09:00–17:00 outage on day 5 reads
        // as "5 <month> 09:00 - 5 <month> 17:00", repeating the date even when it matches.
        Text(
            text = formatter.format(period.start) + " - " + formatter.format(period.end),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.bodySmall
        )
    }
}
