package app.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme

/**
 * The design system's text button: text, an optional trailing icon and an optional count badge.
 * While loading, a spinner in the content colour takes the place of the content and clicks are
 * ignored. The padding goes around the button.
 */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun textButtonWithBadge(
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = PaddingValues(),
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    badge: Int? = null,
    @DrawableRes icon: Int? = null,
    padding: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val backgroundColors = style.getBackgroundColors()
    val contentColors = style.getContentColors()
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier
            .padding(contentPadding)
            .padding(padding)
            .defaultMinSize(minHeight = size.height),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isPressed) backgroundColors.pressedColor else backgroundColors.defaultColor,
            contentColor = if (isPressed) contentColors.pressedColor else contentColors.defaultColor,
            disabledBackgroundColor = backgroundColors.disabledColor,
            disabledContentColor = contentColors.disabledColor,
        ),
        contentPadding = size.iconPadding(hasIcon = badge != null || icon != null),
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = text,
                style = size.textStyle,
                softWrap = false,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (icon != null) {
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = size.spacing()).size(size.buttonIconSize),
                )
            }
            if (badge != null) {
                Box(
                    modifier = Modifier
                        .padding(start = size.spacing())
                        .defaultMinSize(minWidth = size.buttonIconSize, minHeight = size.buttonIconSize)
                        .background(contentColors.defaultColor, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = badge.toString(),
                        style = AppTheme.typography.interfaceTag,
                        color = backgroundColors.defaultColor,
                    )
                }
            }
        }
    }
}

/** The same button where the caller names its size, style and state buttonSize, buttonStyle, isEnabled. */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun textButtonWithBadge(
    modifier: Modifier = Modifier,
    text: String,
    contentPadding: PaddingValues = PaddingValues(),
    buttonSize: ButtonSize,
    buttonStyle: ButtonStyle = ButtonStyle.PRIMARY,
    isEnabled: Boolean = true,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    badge: Int? = null,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) = textButtonWithBadge(
    modifier = modifier,
    text = text,
    contentPadding = contentPadding,
    size = buttonSize,
    style = buttonStyle,
    enabled = isEnabled && enabled,
    isLoading = isLoading,
    badge = badge,
    icon = icon,
    onClick = onClick,
)

/** The same button where the caller names its text title or label. */
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun textButtonWithBadge(
    modifier: Modifier = Modifier,
    title: String? = null,
    label: String? = null,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    badge: Int? = null,
    onClick: () -> Unit,
) = textButtonWithBadge(
    modifier = modifier,
    text = title ?: label.orEmpty(),
    size = size,
    style = style,
    enabled = enabled,
    isLoading = isLoading,
    badge = badge,
    onClick = onClick,
)
