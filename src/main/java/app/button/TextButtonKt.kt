/*
 * Provides two composable text buttons built on the Material Button, with sizing from ButtonSize
 * and colors from ButtonStyle. Both drop elevation and use the theme's button shape. The first
 * takes optional icon settings and, while progress is visible, swaps its content for a spinner and
 * ignores clicks. The second keeps its own interaction source so it can switch to the style's
 * pressed colors. It also keeps the label to one line, can append a numeric badge, and shows a
 * spinner only for sizes at or above LARGE.
 */
package app.button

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
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.components.ButtonIcon
import logging.Logger2
import ui.theme2.AppTheme

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isProgressVisible: Boolean = false,
    iconSettings: ButtonIconSettings? = null,
    onClick: () -> Unit,
) {
    // Clicks are dropped with a no-op instead of disabling the button, so the button keeps its
    // enabled colors while the spinner is shown.
    val onClickAction: () -> Unit = if (isProgressVisible) {
        { } // clicks are ignored while the progress is shown
    } else {
        onClick
    }

    // The content padding is empty, so the only inner spacing is the icon's start padding;
    // size.height sets a minimum height, and the width follows the content.
    Button(
        onClick = onClickAction,
        modifier = modifier.defaultMinSize(minHeight = size.height),
        enabled = enabled,
        elevation = null,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = style.backgroundColors().defaultColor,
            contentColor = style.contentColors().defaultColor,
            disabledBackgroundColor = style.backgroundColors().disabledColor,
            disabledContentColor = style.contentColors().disabledColor
        ),
        contentPadding = PaddingValues()
    ) {
        if (isProgressVisible) {
            // The spinner takes the icon size and LocalContentColor, which Button sets to its
            // current content color, so it matches the enabled or disabled text color.
            ButtonLoader(iconSize = size.buttonIconSize)
        } else {
            ButtonContent(text, iconSettings, size)
        }
    }
}

@Composable
private fun RowScope.ButtonContent(text: String, iconSettings: ButtonIconSettings?, size: ButtonSize) {
    Text(
        text = text,
        style = size.textStyle
    )
    // The icon comes after the text in the button's row and is separated from it by the size's
    // horizontal padding; nothing is drawn when iconSettings is null.
    OptionalIcon(
        iconSettings = iconSettings,
        iconSize = size.buttonIconSize,
        padding = PaddingValues(start = size.horizontalPadding)
    )
}

@Composable
private fun ButtonLoader(iconSize: Dp) {
    CircularProgressIndicator(
        modifier = Modifier.size(iconSize),
        color = LocalContentColor.current,
        strokeWidth = 2.dp
    )
}

@Suppress("LongParameterList")
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    padding: PaddingValues = PaddingValues(),
    badgeText: Int? = null,
    badgeColor: Color? = null,
    isProgress: Boolean = false,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    doOnClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; because it is passed to Button, press
    // events reach isPressed below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val buttonColorsResolver = style.backgroundColors()
    val textColorResolver = style.contentColors()

    // Pressing recomposes with the pressed pair for background and content, and releasing returns
    // to the default pair.
    val backgroundColor =
        if (isPressed) buttonColorsResolver.pressedColor else buttonColorsResolver.defaultColor
    val contentColor =
        if (isPressed) textColorResolver.pressedColor else textColorResolver.defaultColor

    // Only start spacing is set, which separates the badge from the label.
    val badgePadding = PaddingValues(
        start = size.horizontalPadding,
        top = 0.dp,
        end = 0.dp,
        bottom = 0.dp
    )

    // Padding comes before defaultMinSize, so it sits outside the minimum height: with a
    // size.height of 40.dp and 8.dp vertical padding, the button takes at least 56.dp. The content
    // padding treats the badge as an icon.
    Button(
        onClick = doOnClick,
        modifier = modifier
            .padding(padding)
            .defaultMinSize(minHeight = size.height),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = buttonColorsResolver.disabledColor,
            disabledContentColor = textColorResolver.disabledColor
        ),
        contentPadding = size.iconPadding(hasIcon = (badgeText != null))
    ) {
        // only large buttons replace their content with a loader
        if (isProgress && size >= ButtonSize.LARGE) {
            // At smaller sizes isProgress has no effect: the label stays visible and clicks still
            // go to doOnClick.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp
            )
        } else {
            // Long labels do not wrap and end in an ellipsis.
            Text(
                text = text,
                style = size.textStyle,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (badgeText != null) {
                ButtonIcon(
                    text = badgeText,
                    iconSize = size.buttonIconSize,
                    padding = badgePadding,
                    badgeColor = badgeColor
                )
            }
        }
    }
}

@Composable
private fun OptionalIcon(
    iconSettings: ButtonIconSettings?,
    iconSize: Dp,
    padding: PaddingValues
) {
    if (iconSettings != null) {
        Icon(
            painter = painterResource(iconSettings.iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(padding)
                .size(iconSize),
            tint = iconSettings.tint ?: LocalContentColor.current
        )
    } else {
        // This line is logged on every composition that has no icon settings.
        Logger2.log("Button icon is hidden, cause empty configuration")
    }
}
