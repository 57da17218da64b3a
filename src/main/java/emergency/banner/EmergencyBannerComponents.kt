/*
 * Draws an outage banner as a clickable card from EmergencySectionData, plus a shimmer placeholder
 * shown while loading. EmergencyBanner chooses the button label from the number of events and
 * passes the data to BannerContent. BannerContent stacks the status line, InfoContent and a
 * compact button, with a warning icon to the right. InfoContent reads only the first event's
 * period and shows either that event's provider or a joined line covering several events. The same
 * onClick handler serves both the card and its button.
 */
package emergency.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.emergency.OutagePeriod
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import mainpage.Dimens
import mainpage.ReceiptsStrings
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import emergency2.joinResources
import emergency2.toEmergencyStatus
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmergencyBanner(data: EmergencySectionData, onClick: () -> Unit) {
    // Two or more events select the plural label; one or zero events select the singular one.
    val text = if (data.events.size > 1) stringResource(ReceiptsStrings.bannerButtonMany)
    else stringResource(ReceiptsStrings.bannerButtonOne)

    // Padding is set on the start, top and end only, with zero at the bottom.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        shape = AppTheme.shapes.card,
        elevation = 8.dp,
        content = { BannerContent(data, text, onClick) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BannerContent(data: EmergencySectionData, text: String, onClick: () -> Unit) {
    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // weight(1f) gives this column all the row width left after the warning icon, so the icon
        // stays at the end.
        Column(modifier = Modifier.weight(1f)) {
            // When toEmergencyStatus returns null, status stays empty, and the Text below still
            // takes its place with no words in it.
            var status = ""
            data.toEmergencyStatus()?.let { status = it.getTextValue() }
            Text(text = status, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle)
            VerticalSpacer(10.dp)
            InfoContent(data)
            VerticalSpacer(16.dp)
            // Lets the button keep its own compact size instead of the minimum touch target
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                TextButton(text = text, onClick = onClick, size = ButtonSize.SMALL, style = ButtonStyle.ERROR)
            }
        }
        WarningIcon()
    }
}

@Composable
private fun InfoContent(data: EmergencySectionData) {
    val events = data.events
    // first() throws on an empty list, so data.events must hold at least one event when this runs.
    val event = events.first()

    // Only the first event's period is shown, even when there are several events; an expired
    // period and a precise one each get their own row layout.
    when (val period = event.period) {
        is OutagePeriod.Expired -> TimeDateExpired(period)
        is OutagePeriod.Precise -> TimeDatePrecised(period, event.provider)
    }

    VerticalSpacer(10.dp)
    // With exactly one event, its provider row is shown; otherwise joinResources supplies a single
    // accent-coloured line in its place.
    if (events.size == 1) {
        ProviderInfo(event.provider)
    } else {
        Text(
            text = data.joinResources(),
            color = AppTheme.colors.textAccent,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun ProviderInfo(provider: String?) {
    val onTextColor = AppTheme.colors.textSecondary
    val onPrimaryTextColor = AppTheme.colors.textPrimary
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(ReceiptsStrings.providerLabel), color = onTextColor, style = AppTheme.typography.body)
        Text(
            text = provider ?: stringResource(ReceiptsStrings.providerUnknown),
            color = onPrimaryTextColor,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun TimeDateExpired(expired: OutagePeriod.Expired) {
    val phrase = stringResource(ReceiptsStrings.expiredUntil)
    val onErrorTextColor = AppTheme.colors.textAccent
    // The pattern puts a literal word before the day, then the full month name in the Russian
    // locale and a 24-hour time; a new formatter is built on each recomposition.
    val format = SimpleDateFormat("до d MMMM HH:mm", Locale.forLanguageTag("ru"))
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Image(painter = painterResource(Dimens.icTimeEnd), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(text = phrase, color = AppTheme.colors.textError, style = AppTheme.typography.body)
        Text(text = format.format(expired.end), color = onErrorTextColor, style = AppTheme.typography.body)
    }
}

@Composable
private fun TimeDatePrecised(precise: OutagePeriod.Precise, provider: String?) {
    val onErrorTextColor = AppTheme.colors.textAccent
    val format = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))
    // Without a provider, the row shows the whole span with the range icon, for example start
    // 09:00 and end 18:00 on one day give "d MMMM 09:00 - d MMMM 18:00". With a provider, it shows
    // only the end, passed into the preciseUntil template, with the end icon.
    val icon = if (provider == null) Dimens.icTimeRange else Dimens.icTimeEnd
    val text = if (provider == null) format.format(precise.start) + " - " + format.format(precise.end)
    else stringResource(ReceiptsStrings.preciseUntil, format.format(precise.end))
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
        Text(text = text, color = onErrorTextColor, style = AppTheme.typography.body)
    }
}

@Composable
private fun WarningIcon() {
    // A medium avatar in the warning background and foreground colours serves as the banner's
    // icon.
    Avatar(
        size = AvatarSize.MEDIUM,
        backgroundColor = AppTheme.colors.warningBackground,
        iconTint = AppTheme.colors.warningForeground,
        icon = ComposeIconContainer.ResContainer(Dimens.icWarning)
    )
}

/**
 * The banner's placeholder while the outages load: one shimmering block of the banner's size.
 */
@Composable
fun EmergencyBannerLoading() {
    // Padding of 16dp on every side around a full-width block 100dp tall keeps the placeholder
    // close to the banner's footprint.
    uikit.composition.spacerShimmer(
        Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(100.dp),
        shape = AppTheme.shapes.shimmer,
    )
}
