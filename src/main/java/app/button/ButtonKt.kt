/*
 * Draws a themed Material button whose colors follow its press state, style and size. One
 * remembered interaction source is handed to the Material Button and also read for the pressed
 * state, so each press or release recomposes and swaps the background and content colors between
 * their default and pressed values. Disabled colors come straight from the style. While loading, a
 * small spinner replaces everything inside; otherwise the caller's row content is drawn, followed
 * by an optional icon.
 */
package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.components.ButtonIcon
import ui.theme2.ThemeShapes

@Composable
fun Button(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    @DrawableRes iconRes: Int? = null,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    doOnClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition; a fresh source on each pass would drop
    // the press being tracked and the colors would never switch.
    val interaction = remember { MutableInteractionSource() }
    val updatedModifier =
        modifier.padding(paddingValues)
            .defaultMinSize(minHeight = size.paddingDp())
    val backgroundColors = style.getBackgroundColors()
    val contentColors = style.getContentColors()
    // A Compose state read, so pressing and releasing trigger recomposition and the two lines
    // below pick new colors.
    val isPressed by interaction.collectIsPressedAsState()
    val bgColor = if (isPressed) backgroundColors.pressedColor else backgroundColors.defaultColor
    val contentColor = if (isPressed) contentColors.pressedColor else contentColors.defaultColor
    val colors =
        ButtonDefaults.buttonColors(
            backgroundColor = bgColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColors.disabledColor,
            disabledContentColor = contentColors.disabledColor,
        )
    // Icon is offset from the content only at its start
    val iconPaddingValues =
        PaddingValues(
            start = size.iconStartPadding(),
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp,
        )
    // The result depends only on whether an icon is present, e.g. iconRes = null gives
    // size.shape(false); it is passed below as the inner content padding.
    val buttonShape = size.shape(iconRes != null)
    Button(
        onClick = doOnClick,
        modifier = updatedModifier,
        enabled = isEnabled,
        interactionSource = interaction,
        elevation = null,
        shape = ThemeShapes.sheetShape.medium,
        colors = colors,
        contentPadding = buttonShape,
    ) {
        // The spinner takes LocalContentColor, which inside the Material Button is the resolved
        // content color, so it follows the pressed and disabled colors too.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            content()
            // Emitted after content, so the icon sits at the end of the row.
            iconRes?.let {
                ButtonIcon(
                    iconId = it,
                    size = size.buttonIconSize,
                    iconPadding = iconPaddingValues,
                )
            }
        }
    }
}
