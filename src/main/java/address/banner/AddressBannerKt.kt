/*
 * Renders two address cards, one from an OfficeInfo and one from a NortaVia, each showing an
 * avatar loaded from the model's icon string, a label from string resources and the address text.
 * AddressBanner measures the width it is given and picks either a side-by-side layout or a stacked
 * one. Both layouts pass the same fields to a card composable. In each card, a non-empty
 * coordinates value both enables the click callback and shows a rotated arrow, so a card without
 * coordinates is still drawn but ignores taps. The office card always comes first, and the second
 * card uses the premise label.
 */
package address.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.recording.R
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import cell.CommonCell
import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import ui.theme2.AppTheme
import ui.theme2.appShapes
import uikit.composition.HeightSpacer

/**
 * The caller supplies both models and one callback per card, and the callbacks are passed
 * unchanged to whichever layout is chosen.
 */
@Composable
internal fun AddressBanner(
    officeInfo : OfficeInfo,
    nortaVia : NortaVia,
    onOfficeClicked : () -> Unit,
    onPremiseClicked : () -> Unit
) {
    // Because of fillMaxSize, maxWidth is the incoming maximum width constraint, not the width of
    // the content.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Narrow screens stack the banners vertically instead of side by side
        when {
            // The comparison is strict: at 360.dp the cards sit side by side, while at exactly
            // 320.dp or less they stack.
            maxWidth > 320.dp -> {
                SmallAddressBanner(
                    officeInfo = officeInfo,
                    nortaVia = nortaVia,
                    onOfficeClicked = onOfficeClicked,
                    onPremiseClicked = onPremiseClicked
                )
            }
            else -> {
                LongAddressBanner(
                    onOfficeClicked = onOfficeClicked,
                    onPremiseClicked = onPremiseClicked,
                    officeInfo = officeInfo,
                    nortaVia = nortaVia
                )
            }
        }
    }
}

/**
 * This card is used in the side-by-side layout. The caller's modifier supplies the weight and the
 * height, so the card can share the row width with its sibling.
 */
@Composable
private fun BaseCollapsedBanner(
    hasCoordinates : Boolean,
    icon : String,
    onClick : () -> Unit,
    modifier : Modifier = Modifier,
    address : String,
    label : String
) {
    // Padding comes before clickable, so the 4.dp and 10.dp margin lies outside the tappable area,
    // and the gap between the two cards triggers neither callback.
    Card(
        modifier = modifier
            .padding(horizontal = 4.dp, vertical = 10.dp)
            .clickable(
                enabled = hasCoordinates,
                onClick = onClick
            ),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
        ) {
            Row {
                Avatar(
                    size = AvatarSize.SMALL,
                    iconTint = AppTheme.color.iconAccent,
                    backgroundColor = AppTheme.color.backgroundAccent,
                    icon = ComposeIconContainer.UrlContainer(icon)
                )

                // The weighted spacer takes all leftover row width, which pushes the arrow to the
                // trailing edge.
                Spacer(Modifier.weight(1f))

                // The arrow appears under the same condition that enables clicking, so it marks
                // the cards that respond to taps. A null content description keeps it out of
                // accessibility announcements.
                if (hasCoordinates) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow),
                        contentDescription = null,
                        tint = AppTheme.color.iconSecondary,
                        modifier = Modifier.rotate(45f)
                    )
                }
            }
            HeightSpacer(height = 16.dp)

            Text(
                text = label,
                color = AppTheme.color.textPrimary,
                style = AppTheme.typography.subtitle
            )
            HeightSpacer(height = 4.dp)

            Text(
                text = address,
                color = AppTheme.color.textSecondary,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * This full-width variant is used when the cards stack. It draws its own rounded, shadowed
 * background through modifiers and fills CommonCell's icon, title, subtitle and trailing slots.
 */
@Composable
private fun BaseLongCollapsedBanner(
    hasCoordinates : Boolean,
    icon : String,
    address : String,
    label : String,
    onClick : () -> Unit,
) {
    // The modifier order matters. The 20.dp outer padding keeps the shadow inside the screen
    // margin, and shadow comes before background so both use appShapes.medium. The 12.dp and 16.dp
    // inner padding sits inside the background, and clickable comes last, so it covers only the
    // area within that inner padding.
    CommonCell(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .shadow(
                elevation = 4.dp,
                shape = appShapes.medium
            )
            .background(
                color = AppTheme.color.backgroundPrimary,
                shape = appShapes.medium
            )
            .padding(
                vertical = 12.dp,
                horizontal = 16.dp
            )
            .clickable(
                enabled = hasCoordinates,
                onClick = onClick
            ),
        verticalAlignment = Alignment.Top,
        icon = {
            Avatar(
                size = AvatarSize.SMALL,
                iconTint = AppTheme.color.iconAccent,
                backgroundColor = AppTheme.color.backgroundAccent,
                icon = ComposeIconContainer.UrlContainer(icon)
            )
        },
        TitleField = {
            Text(
                text = label,
                color = AppTheme.color.textPrimary,
                style = AppTheme.typography.subtitle
            )
        },
        subtitle = {
            Text(
                text = address,
                color = AppTheme.color.textSecondary,
                style = AppTheme.typography.body
            )
        },
        trailing = {
            if (hasCoordinates) {
                // This is the same trailing arrow as in the side-by-side card, drawn only when the
                // card is clickable.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow),
                    contentDescription = null,
                    tint = AppTheme.color.iconSecondary,
                    modifier = Modifier.rotate(45f)
                )
            }
        }
    )
}

/**
 * In the stacked layout, both cards fill the width and are separated by 8.dp.
 */
@Composable
private fun LongAddressBanner(
    onOfficeClicked : () -> Unit,
    onPremiseClicked : () -> Unit,
    officeInfo : OfficeInfo,
    nortaVia : NortaVia,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // coordinates.isNotEmpty() is checked separately for each card, so one card can be
        // tappable while the other is not.
        BaseLongCollapsedBanner(
            hasCoordinates = officeInfo.coordinates.isNotEmpty(),
            icon = officeInfo.icon,
            address = officeInfo.address,
            label = stringResource(R.string.office_address_label),
            onClick = onOfficeClicked
        )
        HeightSpacer(height = 8.dp)
        BaseLongCollapsedBanner(
            hasCoordinates = nortaVia.coordinates.isNotEmpty(),
            icon = nortaVia.icon,
            address = nortaVia.address,
            label = stringResource(R.string.premise_address_label),
            onClick = onPremiseClicked
        )
    }
}

/**
 * In the side-by-side layout, the two cards share the width equally.
 */
@Composable
private fun SmallAddressBanner(
    officeInfo : OfficeInfo,
    nortaVia : NortaVia,
    onOfficeClicked : () -> Unit,
    onPremiseClicked : () -> Unit
) {
    // IntrinsicSize.Max sizes the row to the taller card's preferred height, and each card's
    // fillMaxHeight stretches it to that height. A long address in one card therefore leaves both
    // cards the same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp)
    ) {
        // weight(1f) on both cards splits the width left after the 16.dp side padding in half. For
        // example, 360.dp leaves 328.dp, so each card gets 164.dp before its own 4.dp horizontal
        // padding.
        BaseCollapsedBanner(
            hasCoordinates = officeInfo.coordinates.isNotEmpty(),
            icon = officeInfo.icon,
            modifier = Modifier.weight(1f).fillMaxHeight(),
            onClick = onOfficeClicked,
            address = officeInfo.address,
            label = stringResource(R.string.office_address_label)
        )
        BaseCollapsedBanner(
            hasCoordinates = nortaVia.coordinates.isNotEmpty(),
            icon = nortaVia.icon,
            modifier = Modifier.weight(1f).fillMaxHeight(),
            onClick = onPremiseClicked,
            address = nortaVia.address,
            label = stringResource(R.string.premise_address_label)
        )
    }
}
