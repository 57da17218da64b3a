/*
 * Shows two tappable cards, one for an office and one for a premise, and picks their layout from
 * the width available. AddressBanner measures its constraints and passes the same data and
 * callbacks either to a stacked column of cells or to a side-by-side row of equal-width surfaces.
 * In both layouts a card's selected state comes from whether its coordinates are non-empty. That
 * one flag both shows the selected icon and enables the card's click handler. Nothing here holds
 * state; the caller's lambdas pass straight through.
 */
package app.obvabex.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.obvabex.ui.Drawables
import app.obvabex.ui.Strings
import avatars.Avatar
import avatars.AvatarSize
import cell.CommonCell
import com.beldevia.data.model.domain.issuing_keys.OfficeInfo
import com.beldevia.data.model.domain.issuing_keys.NortaVia
import ui.theme2.AppTheme
import ui.theme2.appShapes
import uikit.composition.HeightSpacer

/**
 * Entry point that takes the office and premise data plus one click callback for each, and
 * delegates to one of two layouts.
 */
@Composable
fun AddressBanner(
    officeInfo: OfficeInfo,
    nortaVia: NortaVia,
    onOfficeClicked: () -> Unit,
    onPremiseClicked: () -> Unit,
) {
    // The box fills its parent so maxWidth reflects the space the parent offers; with
    // propagateMinConstraints off, the chosen banner is not forced to that minimum size.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        propagateMinConstraints = false
    ) {
        // Narrow screens stack the banners vertically instead of side by side
        if (maxWidth <= 320.dp) {
            // The comparison is inclusive, so a width of exactly 320dp takes this branch and 321dp
            // takes the row. This call passes the callbacks first, unlike the other layout, so the
            // arguments are positional in a different order.
            LongAddressBanner(
                onOfficeClicked,
                onPremiseClicked,
                officeInfo,
                nortaVia
            )
        } else {
            SmallAddressBanner(
                officeInfo,
                nortaVia,
                onOfficeClicked,
                onPremiseClicked
            )
        }
    }
}

/**
 * Compact card used in the row layout. The caller's modifier comes first in the chain, so its
 * weight and height settings sit outside the 4dp/10dp margin, and the margin lies outside the
 * clickable area.
 */
@Composable
private fun BaseCollapsedBanner(
    isSelected: Boolean,
    icon: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    address: String,
    title: String,
) {
    Surface(
        modifier = modifier
            .padding(
                horizontal = 4.dp,
                vertical = 10.dp
            )
            .clickable(
                enabled = isSelected,
                onClick = onClick
            ),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Avatar(
                    imageUrl = icon,
                    size = AvatarSize.SMALL,
                    backgroundColor = AppTheme.colors.avatarBackground,
                )

                // The weighted spacer takes all leftover row width and pushes the selected icon to
                // the trailing edge, away from the avatar.
                Spacer(
                    modifier = Modifier.weight(1f)
                )

                // No space is reserved when unselected, so that card shows only the avatar in this
                // row.
                if (isSelected) {
                    Icon(
                        painter = painterResource(Drawables.ICON_SELECTED),
                        contentDescription = null,
                        modifier = Modifier.rotate(45f),
                        tint = AppTheme.colors.primary
                    )
                }
            }

            HeightSpacer(16.dp)

            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall
            )
            HeightSpacer(4.dp)
            Text(
                text = address,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Full-width card for narrow screens, built from CommonCell's positional slots in this order:
 * modifier, alignment, avatar, label, address, then the trailing slot. Shadow and background use
 * the same card shape so their outlines match. Clicking is enabled only when selected.
 */
@Composable
private fun BaseLongCollapsedBanner(
    isSelected: Boolean,
    icon: String,
    address: String,
    label: String,
    onClick: () -> Unit
) {
    CommonCell(
        Modifier
            .shadow(
                elevation = 4.dp,
                shape = appShapes.sheetShape.cardShape
            )
            .background(
                color = AppTheme.colors.background,
                shape = appShapes.sheetShape.cardShape
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .clickable(
                enabled = isSelected,
                onClick = onClick
            ),
        Alignment.Top,
        {
            Avatar(
                imageUrl = icon,
                size = AvatarSize.SMALL,
                backgroundColor = AppTheme.colors.avatarBackground,
            )
        },
        {
            Text(
                text = label,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleSmall
            )
        },
        {
            Text(
                text = address,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall
            )
        },
    ) {
        // The trailing slot holds the selected icon and is empty otherwise.
        if (isSelected) {
            Icon(
                painter = painterResource(Drawables.ICON_SELECTED),
                contentDescription = null,
                modifier = Modifier.rotate(45f),
                tint = AppTheme.colors.primary
            )
        }
    }
}

@Composable
private fun LongAddressBanner(
    onOfficeClicked: () -> Unit,
    onPremiseClicked: () -> Unit,
    officeInfo: OfficeInfo,
    nortaVia: NortaVia,
) {
    // The column takes the full width, so each cell spans it minus 16dp on each side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // For example, an office with empty coordinates shows no icon, and taps on it never reach
        // onOfficeClicked.
        BaseLongCollapsedBanner(
            isSelected = officeInfo.coordinates.isNotEmpty(),
            icon = officeInfo.icon,
            address = officeInfo.address,
            label = stringResource(Strings.OFFICE_LABEL),
            onClick = onOfficeClicked
        )

        // Keeps the two stacked cards 8dp apart vertically.
        HeightSpacer(8.dp)

        BaseLongCollapsedBanner(
            isSelected = (nortaVia.coordinates.isNotEmpty()),
            icon = nortaVia.icon,
            address = nortaVia.address,
            label = stringResource(Strings.PREMISE_LABEL),
            onClick = onPremiseClicked
        )
    }
}

@Composable
private fun SmallAddressBanner(
    officeInfo: OfficeInfo,
    nortaVia: NortaVia,
    onOfficeClicked: () -> Unit,
    onPremiseClicked: () -> Unit,
) {
    // With the row at IntrinsicSize.Max and each card set to fillMaxHeight, both cards match the
    // taller one. For example, if the office address wraps to three lines and the premise to one,
    // both cards are three lines tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Both cards have weight 1f, so they split the width left after the 16dp side padding
        // evenly, whatever their text length.
        BaseCollapsedBanner(
            isSelected = officeInfo.coordinates.isNotEmpty(),
            icon = officeInfo.icon,
            address = officeInfo.address,
            title = stringResource(Strings.OFFICE_LABEL),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            onClick = onOfficeClicked
        )

        // Mirrors the office card with the premise data, label and callback.
        BaseCollapsedBanner(
            isSelected = (nortaVia.coordinates.isNotEmpty()),
            icon = nortaVia.icon,
            address = nortaVia.address,
            title = stringResource(Strings.PREMISE_LABEL),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            onClick = onPremiseClicked
        )
    }
}
