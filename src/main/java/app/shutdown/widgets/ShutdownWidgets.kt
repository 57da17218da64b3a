/*
 * Renders one outage event as a Compose list cell: ShutdownCell is the only public entry and lays
 * out an icon beside a column holding the title with its category tag, the description and a
 * provider block. ProviderCell chooses the time layout from the period subtype and from whether a
 * provider is known, and it passes the phone number to the caller's onPhoneClick when the phone
 * button is tapped. Dates are formatted with SimpleDateFormat in the Russian locale, and each date
 * composable builds a new formatter every time it composes. The helpers keep no state, and all
 * data flows down from the OutageEvent2 given to ShutdownCell.
 */
package app.shutdown.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.ComposeIconContainer
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import avatars.AvatarSize
import avatars.drawAvatar
import logging.Logger2
import outage3.OutageCategory
import outage3.OutageEvent2
import outage3.OutagePeriod2
import resources.IconRes
import resources.TextRes
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun TimeDatePrecised(period: OutagePeriod2.PrecisePeriod) {
    // The pattern gives the day number, the full month name in the Russian locale and 24-hour
    // time, so a period from the 5th at 14:30 to the 5th at 18:00 renders as "5 <month> 14:30 - 5
    // <month> 18:00".
    val format = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(IconRes.clock),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = format.format(period.start) + " - " + format.format(period.end),
            color = AppTheme.colors.dateText,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun Title(
    text: String,
    category: OutageCategory,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the tag leaves, so the tag sits at the end of
        // the row and a long title wraps instead of pushing the tag out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.titleText,
            style = AppTheme.typography.title,
        )
        OutageTag(category)
    }
}

@Composable
private fun WarningIcon(text: String) {
    // The string is used as the image URL for a medium-size avatar.
    drawAvatar(
        avatar = ComposeIconContainer.UrlContainer(text),
        avatarSize = AvatarSize.MEDIUM,
    )
}

@Composable
private fun OutageTag(type: OutageCategory) {
    when (type) {
        OutageCategory.PLANNED -> Tag(
            text = stringResource(TextRes.plannedTag),
            iconStyle = ChipIconStyle.NoIcon,
            containerColor = AppTheme.colors.plannedContainer,
            contentColor = AppTheme.colors.bodyText,
            iconSize = 20.dp,
            textStyle = AppTheme.typography.body,
        )

        OutageCategory.EMERGENCY -> Tag(
            text = stringResource(TextRes.emergencyTag),
            iconStyle = ChipIconStyle.WithStartIcon,
            containerColor = AppTheme.colors.emergencyContainer,
            contentColor = AppTheme.colors.emergencyContent,
            iconSize = 20.dp,
            iconRes = IconRes.emergencyIcon,
            textStyle = AppTheme.typography.body,
        )

        // An unknown category draws no tag, which leaves the title alone in its row; the log call
        // runs again on every composition of this branch.
        OutageCategory.UNKNOWN -> Logger2.log("Outage type is unknown")
    }
}

@Composable
private fun PhoneButton(onClick: () -> Unit) {
    // Passing null for both interactionSource and indication makes the icon clickable with no
    // visual press feedback.
    drawAvatar(
        avatarSize = AvatarSize.SMALL,
        avatar = ComposeIconContainer.ResContainer(IconRes.phone),
        modifier =
            Modifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = onClick,
            ),
    )
}

@Composable
private fun PreciseUnknown(period: OutagePeriod2.PrecisePeriod) {
    val format = SimpleDateFormat("d MMMM HH:mm", Locale.forLanguageTag("ru"))
    // The resource takes start and end as its two format arguments, and trimIndent then removes
    // common leading indentation and any blank first and last lines from the result.
    val text =
        stringResource(
            TextRes.preciseUnknownFormat,
            format.format(period.start),
            format.format(period.end),
        ).trimIndent()
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(IconRes.unknown),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = text,
            color = AppTheme.colors.bodyText,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun ProviderCell(
    period: OutagePeriod2,
    provider: String?,
    phone: String?,
    onPhoneClick: (String) -> Unit,
) {
    when {
        // A precise period without a known provider is shown as a single combined line.
        period is OutagePeriod2.PrecisePeriod && provider == null -> PreciseUnknown(period)
        else -> {
            // An expired period shows only its end time, while a precise period shows both ends;
            // because there is no wrapper, these children and the row below stack inside the
            // Column of ShutdownCell.
            when (period) {
                is OutagePeriod2.ExpiredPeriod -> TimeDateExpired(period)
                is OutagePeriod2.PrecisePeriod -> TimeDatePrecised(period)
            }
            HeightSpacer(10.dp)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProviderInfo(
                    provider = provider,
                    modifier = Modifier.weight(1f),
                )
                // Only this branch can show the phone button, so a precise period with no provider
                // hides the button even when a phone is set; the lambda captures the non-null
                // value, so the caller receives the number itself.
                if (phone != null) {
                    PhoneButton(onClick = { onPhoneClick(phone) })
                }
            }
        }
    }
}

@Composable
private fun ProviderInfo(
    provider: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = stringResource(TextRes.providerLabel),
            color = AppTheme.colors.bodyText,
            style = AppTheme.typography.body,
        )

        // A null provider falls back to the not-specified string, and only non-precise periods
        // reach this point with a null provider, because a precise one is routed to
        // PreciseUnknown.
        Text(
            text = provider ?: stringResource(TextRes.notSpecified),
            color = AppTheme.colors.titleText,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun ShutdownCell(
    shutdown: OutageEvent2,
    onPhoneClick: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        WarningIcon(shutdown.icon)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // shutdown.code is the category that decides which tag, if any, appears next to the
            // title.
            Title(
                text = shutdown.title,
                category = shutdown.code,
            )
            Text(
                text = shutdown.description,
                color = AppTheme.colors.bodyText,
                style = AppTheme.typography.body,
            )
            HeightSpacer(8.dp)
            // The description and spacer above sit between the title and this block, which
            // supplies the date line and the provider row.
            ProviderCell(
                period = shutdown.period,
                provider = shutdown.provider,
                phone = shutdown.phone,
                onPhoneClick = onPhoneClick,
            )
        }
    }
}

@Composable
private fun TimeDateExpired(period: OutagePeriod2.ExpiredPeriod) {
    // SimpleDateFormat treats only unquoted A–Z and a–z as pattern letters, so the non-Latin
    // prefix is copied literally in front of the formatted end time.
    val format = SimpleDateFormat("до d MMMM HH:mm", Locale.forLanguageTag("ru"))
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(IconRes.clock),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        // The expired label and the end date are separate Texts so that each can use its own
        // colour: expiredText for the label and dateText for the date.
        Text(
            text = stringResource(TextRes.expiredLabel),
            color = AppTheme.colors.expiredText,
            style = AppTheme.typography.body,
        )
        Text(
            text = format.format(period.end),
            color = AppTheme.colors.dateText,
            style = AppTheme.typography.body,
        )
    }
}
