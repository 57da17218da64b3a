package app.button

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' main action: a [textButtonWithBadge] with the text first.
 */
@Suppress("LongParameterList")
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) = textButtonWithBadge(
    modifier = modifier,
    text = text,
    size = size,
    style = style,
    enabled = enabled,
    isLoading = isLoading,
    icon = icon,
    onClick = onClick,
)

/** The same button where the caller names its text label. */
@Composable
fun ActionButton(
    label: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ActionButton(text = label, modifier = modifier, size = size, style = style, enabled = enabled, onClick = onClick)
