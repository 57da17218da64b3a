/*
 * Renders a selectable payment option card: a bordered, clickable column with a title and state
 * icon on top, an optional subtitle, and a bottom row with an optional colored label and an
 * optional tag. PaymentCard derives the icon and one color from selected and hands that color to
 * CardHeader as the icon tint, so the border and icon always change together. Selection state
 * belongs to the caller; a click only invokes onClicked, and the card changes once the caller
 * recomposes it with a new selected value.
 */
package app.payment5

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.premise5.R
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.VerticalSpacer
import uikit.composition.WeightSpacer

/**
 * SpaceBetween puts the title and icon at opposite ends, and the title is cut to one ellipsized
 * line so a long title does not take over the row.
 */
@Composable
private fun CardHeader(
    title: String,
    iconRes: Int,
    tint: Color,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body,
        )
        VerticalSpacer(height = 4.dp)
        Icon(
            painter = painterResource(iconRes),
            modifier = Modifier.size(24.dp),
            tint = tint,
            contentDescription = null
        )
    }
}

/**
 * When both text and tag are null the row is empty; spacedBy adds its 4.dp gap only between
 * children that are actually emitted.
 */
@Composable
private fun CardValuesRow(
    text: String?,
    textColor: Color,
    tag: String?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (text != null) {
            Text(
                text = text,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }
        if (tag != null) {
            Tag(
                text = tag,
                tagStyle = ChipIconStyle.NoIcon,
                color = AppTheme.colors.secondary,
                textColor = AppTheme.colors.accent,
                cornerRadius = 4.dp,
                textStyle = AppTheme.typography.label
            )
        }
    }
}

@Composable
internal fun PaymentCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    label: String?,
    labelColor: Color,
    tag: String? = null,
    selected: Boolean,
    onClicked: () -> Unit,
) {
    val iconRes = if (selected) R.drawable.ic_card_selected else R.drawable.ic_card_unselected
    // The same color is passed to CardHeader as the icon tint, so a selected card shows accent on
    // both its outline and its icon.
    val borderColor = if (selected) {
        AppTheme.colors.accent
    } else {
        AppTheme.colors.outline
    }
    // Remembered so the same interaction source survives recompositions instead of being recreated
    // on each one.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters: clickable comes first so the touch area covers the border and the
    // padding, and padding follows border so the content sits inside the outline.
    Column(
        modifier = modifier
            .clickable(
                indication = null, // no ripple
                interactionSource = interactionSource,
                onClick = onClicked
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = ThemeShapes.sheetShape.medium
            )
            .padding(
                start = 12.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 12.dp
            ),
        horizontalAlignment = Alignment.Start
    ) {
        CardHeader(title = title, iconRes = iconRes, tint = borderColor)
        WeightSpacer()
        // A null subtitle leaves out only this text; the 4.dp spacer below is still added before
        // the values row.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.label
            )
        }
        VerticalSpacer(height = 4.dp)
        CardValuesRow(text = label, textColor = labelColor, tag = tag)
    }
}
