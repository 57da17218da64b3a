/*
 * Shows either an icon-only button or a text button with an icon, choosing by whether text is
 * null, and computes colors and elevation once for both. Background colors come from the style
 * given enabledFlag, while content colors use the caller's contentColors when given and otherwise
 * the style's. As in Button, a remembered interaction source drives the pressed-state choice
 * between default and pressed colors. Only the icon-only path receives the elevation, colors and
 * shape built here; the text path gets the resolved content color as its icon tint.
 */
package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.components.IconifiedImageButton

@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes
    iconRes: Int,
    paddingValues: PaddingValues,
    text: String? = null,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    buttonShape: ButtonShape,
    contentColors: ButtonContentColors? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    doOnClick: () -> Unit,
) {
    // Without text the button shows only its icon
    val enabledFlag = text == null
    // Passed to IconifiedImageButton so the press state read below tracks the same button.
    val interactionSource = remember { MutableInteractionSource() }
    val finalModifier =
        modifier.padding(paddingValues)
    val backgroundColors = style.getBackgroundColors(enabledFlag)
    // A caller-supplied contentColors overrides the style entirely, including its disabled color.
    val contentStyle = contentColors ?: style.getContentColors(enabledFlag)
    val isPressed by interactionSource.collectIsPressedAsState()
    val bgColor = if (isPressed) backgroundColors.pressedColor else backgroundColors.defaultColor
    val contentColor = if (isPressed) contentStyle.pressedColor else contentStyle.defaultColor
    val colors =
        ButtonDefaults.buttonColors(
            backgroundColor = bgColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColors.disabledColor,
            disabledContentColor = contentStyle.disabledColor,
        )
    // Example: style TERTIARY with text = null gives 12 dp, while text = "Go" or any other style
    // gives 0 dp; the same value is used for all three states, so pressing never changes it.
    val elevationDp = (if (enabledFlag && style == ButtonStyle.TERTIARY) 12 else 0).dp
    val elevation =
        ButtonDefaults.elevation(
            defaultElevation = elevationDp,
            pressedElevation = elevationDp,
            disabledElevation = elevationDp,
        )
    if (enabledFlag) {
        IconifiedImageButton(
            iconId = iconRes,
            enabled = isEnabled,
            withLabel = isLoading,
            interactionSource = interactionSource,
            sizeFactor = size,
            buttonColors = colors,
            buttonElevation = elevation,
            buttonShape = buttonShape,
            colorScheme = style,
            modifier = finalModifier,
            doOnClick = doOnClick,
        )
    } else {
        // requireNotNull cannot throw here, because this branch runs only when text is not null.
        TextButton(
            text = requireNotNull(text),
            iconSettings = ButtonIconSettings(iconRes, contentColor),
            enabled = isEnabled,
            isProgressVisible = isLoading,
            size = size,
            style = style,
            modifier = finalModifier,
            onClick = doOnClick,
        )
    }
}
