/*
 * Renders a circular Material button with zero content padding whose background and content
 * colours fade between their normal and pressed values while it is held. One remembered
 * interaction source goes both to the Button and to the press-state collector, so the colours
 * follow this button's own presses. Disabled colours are passed without animation, and elevation
 * is fixed per style.
 */
package button.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle

@Composable
fun RoundButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    sizeFactor: ButtonSize,
    colorScheme: ButtonStyle = ButtonStyle.PRIMARY,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val sizeModifier = modifier.size(sizeFactor.buttonSize)
    // Remembered so the same source survives recomposition; a new source on each pass would drop
    // the press state mid-press.
    val interactionSource = remember { MutableInteractionSource() }

    val backgroundColors = colorScheme.backgroundColors(true)
    val contentColors = colorScheme.contentColors(true)

    // Background and content colors animate between the pressed and the normal state
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColor by animateColorAsState(
        targetValue = if (isPressed) backgroundColors.pressed else backgroundColors.normal,
        label = "bg_color",
    )
    val contentColor by animateColorAsState(
        targetValue = if (isPressed) contentColors.pressed else contentColors.normal,
        label = "content_color",
    )

    // Only the enabled colours use the animated values; the disabled ones switch at once when
    // enabled changes.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = backgroundColors.disabled,
        disabledContentColor = contentColors.disabled,
    )
    // One value serves the default, pressed and disabled states, so pressing never changes the
    // shadow; only TERTIARY casts one.
    val elevation = if (colorScheme == ButtonStyle.TERTIARY) 12.dp else 0.dp
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        disabledElevation = elevation,
    )

    // Caller content runs in the Button's RowScope, centred inside the circle with no padding.
    Button(
        onClick = { onClick() },
        modifier = sizeModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = buttonElevation,
        shape = CircleShape,
        border = null,
        colors = colors,
        contentPadding = PaddingValues(0.dp),
        content = content,
    )
}
