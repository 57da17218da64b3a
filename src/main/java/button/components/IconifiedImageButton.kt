/*
 * Draws a fixed-size Material button that holds either an icon or a 24 dp progress indicator. The
 * caller supplies the colours, elevation and interaction source. The size enum gives both the
 * button's outer size and its icon size, and the shape enum picks between a circle and the theme's
 * button shape.
 */
package button.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonShape
import app.button.ButtonSize
import app.button.ButtonStyle
import ui.theme2.AppTheme

@Composable
fun IconifiedImageButton(
    iconId: Int,
    enabled: Boolean,
    withLabel: Boolean = false,
    interactionSource: MutableInteractionSource,
    sizeFactor: ButtonSize,
    buttonColors: ButtonColors,
    buttonElevation: ButtonElevation,
    buttonShape: ButtonShape,
    colorScheme: ButtonStyle,
    modifier: Modifier,
    doOnClick: () -> Unit,
) {
    val sizedModifier = modifier.size(sizeFactor.buttonSize)
    // Only ButtonShape.CIRCLE gives a circle; every other value uses the theme's button shape.
    val shape = if (buttonShape == ButtonShape.CIRCLE) {
        CircleShape
    } else {
        AppTheme.shapes.button
    }

    // Zero content padding lets the icon or indicator sit in the full sized area without
    // Material's default inner padding.
    Button(
        onClick = { doOnClick() },
        modifier = sizedModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = buttonElevation,
        shape = shape,
        border = null,
        colors = buttonColors,
        contentPadding = PaddingValues(0.dp),
    ) {
        // Large buttons with withLabel show a progress indicator instead of the icon
        if (withLabel && sizeFactor.ordinal >= ButtonSize.LARGE.ordinal) {
            // The ordinal test relies on enum declaration order: LARGE and every size declared
            // after it count as large. Tertiary buttons tint the indicator with the theme's
            // tertiary content colour, and all others with the content colour the Button provides.
            val duration = if (colorScheme == ButtonStyle.TERTIARY) {
                AppTheme.colors.tertiaryContent
            } else {
                LocalContentColor.current
            }
            CircularProgressIndicator(
                modifier = Modifier.requiredSize(24.dp),
                color = duration,
                strokeWidth = 2.dp,
            )
        } else {
            // No colour is passed, so the icon takes the default tint at the size enum's icon
            // size.
            ButtonIcon(iconId, sizeFactor.iconSize, PaddingValues(0.dp))
        }
    }
}
