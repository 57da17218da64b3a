/*
 * Draws a link-style button as a centered row with a text label and an optional icon, where both
 * tap handling and the ripple radius come from the chosen ButtonSize. The caller's modifier is
 * extended step by step: first padding, then minimum height, then click handling. One pair of
 * theme content colors tints both the text and the icon, so they switch together when the button
 * is disabled.
 */
package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import button.components.ContentIcon

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    padding: PaddingValues = PaddingValues(0.dp),
    iconPosition: ButtonIconPadding = ButtonIconPadding.End,
    size: ButtonSize = ButtonSize.MEDIUM,
    enabled: Boolean = true,
    doOnClick: () -> Unit
) {
    // Padding comes before the clickable modifier, so the outer padding is not part of the tap or
    // ripple area, and the minimum height applies inside that padding.
    val heightModifier = modifier
        .padding(padding)
        .defaultMinSize(minHeight = size.height)

    // Remembered so that the same interaction source, and with it any ripple in progress, survives
    // recomposition.
    val mutableInteractionSource = remember { MutableInteractionSource() }

    val tappableModifier = heightModifier
        .clickable(
            interactionSource = mutableInteractionSource,
            indication = ripple(radius = size.rippleRadius),
            enabled = enabled,
            onClick = { doOnClick() }
        )

    // Only the content colors are used: contentColor(enabled) gives the accent color when enabled
    // and textDisabled otherwise.
    val colors = ButtonDefaults.buttonColors(
        contentColor = AppTheme.colors.accent,
        disabledContentColor = AppTheme.colors.textDisabled
    )
    // The 4.dp gap between icon and text is turned into padding by iconPosition.
    val iconPadding = iconPosition.toPaddingValues(4.dp)

    // The icon is wrapped once so each branch below can emit it; nothing is drawn when icon is
    // null.
    val positionedIcon = @Composable {
        if (icon != null) {
            ContentIcon(
                idRes = icon,
                iconSize = size.iconSize,
                tint = colors.contentColor(enabled).value,
                padding = iconPadding
            )
        }
    }

    Row(
        modifier = tappableModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        if (iconPosition is ButtonIconPadding.End) positionedIcon()

        Text(
            text = text,
            color = colors.contentColor(enabled).value,
            style = size.textStyle
        )

        if (iconPosition is ButtonIconPadding.Start) positionedIcon()
    }
}
