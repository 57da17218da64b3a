/*
 * Renders one sales office as a card: name, schedule, an address row with an optional map link, an
 * optional phone row and a call button, all filled from a single OfficeCard. BuyerOfficeCardUi
 * hands each field to small private composables, and most of them place their text column beside a
 * trailing icon through RowWithIcon. The isVisible flag is shared by every text block's shimmer
 * modifier and the call button's enabled state. Address taps go back to the caller with the whole
 * card, while phone-text taps open the dialer directly from here.
 */
package selberex

import app.ids.showCaller
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import avatars.Avatar
import avatars.AvatarSize
import app.button.LinkButton
import ui.button.ActionButton
import app.format.PhoneFormatter
import app.uikit.ComposeIconContainer
import logging.Logger
import app.offices.Coordinates
import app.offices.OfficeCard
import officeslist.R
import uikit.composition.shimmer
import ui.theme2.AppTheme
import theme.themeShapes

/**
 * The caller owns both actions: onMapRequired receives the full OfficeCard rather than only its
 * coordinates, and onCallRequired takes no arguments.
 */
@Composable
internal fun BuyerOfficeCardUi(
    isVisible: Boolean,
    data: OfficeCard,
    onMapRequired: (OfficeCard) -> Unit,
    onCallRequired: () -> Unit,
) {
    // The modifiers apply in order: shadow and rounded background first, then padding last, so the
    // 20/24 dp inset sits inside the painted card.
    Column(
        modifier = Modifier.fillMaxWidth()
            .shadow(elevation = 12.dp, ambientColor = AppTheme.colors.shadow)
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(10.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp)
    ) {
        // One modifier is built here and appended after each block's own padding, so the spacing
        // stays outside the shimmered shape.
        val commonModifier = Modifier.shimmer(isVisible, shape = themeShapes.card)
        OfficeNameText(
            modifier = Modifier.padding(bottom = 8.dp).then(commonModifier),
            text = data.name
        )
        OfficeScheduleText(
            modifier = Modifier.padding(bottom = 24.dp).then(commonModifier), text = data.schedule
        )
        // The address row gets no row modifier, so it sits directly under the schedule's 24 dp
        // bottom padding.
        OfficeAddressRow(
            columnModifier = commonModifier, text = data.address, coordinates = data.coordinates,
            onAddressClick = {
                onMapRequired(data)
            })
        // A null or empty phone drops the whole phone row and logs the full card, but the call
        // button below is still shown.
        if (!data.phone.isNullOrEmpty()) {
            OfficePhoneRow(
                rowModifier = Modifier.padding(top = 20.dp),
                columnModifier = commonModifier,
                text = PhoneFormatter.formatPhoneNumber(data.phone)
            )
        } else {
            Logger.error("Incorrect sale office phone found: $data")
        }
        // This uses the shimmer's flag, negated, so the button is clickable only when the card
        // content is shown.
        ActionButton(
            modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
            text = stringResource(R.string.office_call),
            icon = R.drawable.ic_office_phone,
            enabled = !isVisible,
            onClick = onCallRequired
        )
    }
}

@Composable
private fun OfficeNameText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        style = AppTheme.typography.title,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun OfficeScheduleText(modifier: Modifier, text: String) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = text,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun OfficePhoneRow(rowModifier: Modifier, columnModifier: Modifier, text: String) {
    // weight(1f) is reachable here only because RowWithIcon gives its content a RowScope; it makes
    // the text take the width the icon leaves.
    RowWithIcon(modifier = rowModifier, iconRes = R.drawable.ic_office_phone, content = {
        OfficePhoneColumn(
            modifier = Modifier.weight(1f).then(columnModifier),
            phone = text,
        )
    })
}

@Composable
private fun OfficePhoneColumn(modifier: Modifier, phone: String) {
    val title = stringResource(R.string.office_phone_title)
    val style = AppTheme.typography.body.copy(color = AppTheme.colors.link)
    // The context is read during composition because a CompositionLocal cannot be read inside the
    // non-composable click lambda.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        CardBlockTitleText(text = title)
        // The character offset passed to onClick is ignored, so a tap anywhere on the number dials
        // the formatted string it shows.
        ClickableText(
            text = AnnotatedString(phone),
            style = style,
            onClick = {
                startDialer(phone = phone, context = context)
            }
        )
    }
}

@Composable
private fun OfficeAddressRow(
    columnModifier: Modifier,
    text: String,
    coordinates: Coordinates?,
    onAddressClick: () -> Unit,
) {
    RowWithIcon(iconRes = R.drawable.ic_office_address, content = {
        OfficeAddressColumn(
            modifier = Modifier.weight(1f).then(columnModifier),
            text = text,
            coordinates = coordinates,
            onAddressClick = onAddressClick,
        )
    })
}

@Composable
private fun OfficeAddressColumn(
    modifier: Modifier,
    text: String,
    coordinates: Coordinates?,
    onAddressClick: () -> Unit,
) {
    val title = stringResource(R.string.office_address_title)
    // Kept as a lambda so LinkButton is composed only when it is invoked below.
    val actionContent: @Composable () -> Unit = {
        LinkButton(text = stringResource(R.string.office_show_on_map), doOnClick = onAddressClick)
    }
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        CardBlockTitleText(text = title)
        // Long addresses are capped at two lines and end with an ellipsis, which keeps the card
        // height bounded.
        Text(
            modifier = Modifier.padding(bottom = 8.dp).fillMaxWidth(),
            text = text,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // The map action is offered only when the office has coordinates
        (if (coordinates != null) actionContent else null)?.invoke()
    }
}

@Composable
private fun CardBlockTitleText(text: String) {
    Text(
        modifier = Modifier.padding(bottom = 4.dp).fillMaxWidth(),
        text = text,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * Content comes before the icon, so the icon ends up at the row's end with 8 dp between them, both
 * centred vertically.
 */
@Composable
private fun RowWithIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    content: @Composable RowScope.() -> Unit,
) {
    val icon = ComposeIconContainer.ResContainer(iconRes)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        Avatar(
            size = AvatarSize.SMALL,
            backgroundColor = AppTheme.colors.iconBackground,
            icon = icon,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}

/**
 * This receives the formatted phone text, not the raw OfficeCard.phone, and passes it to
 * showCaller unchanged.
 */
private fun startDialer(phone: String, context: Context) {
    context.showCaller(phone)
}
