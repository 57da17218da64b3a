package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's text button (app.button.textButtonWithBadge) under the package these
 * screens import.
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
    padding: PaddingValues = PaddingValues(),
    onClick: () -> Unit,
) = app.button.textButtonWithBadge(
    modifier = modifier,
    text = text,
    contentPadding = contentPadding,
    size = size,
    style = style,
    enabled = enabled,
    isLoading = isLoading,
    badge = badge,
    padding = padding,
    onClick = onClick,
)

typealias ButtonSize = app.button.ButtonSize
typealias ButtonStyle = app.button.ButtonStyle

@Suppress("LongParameterList")
@androidx.compose.runtime.Composable
fun ActionButton(
    text: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    size: app.button.ButtonSize = app.button.ButtonSize.MEDIUM,
    style: app.button.ButtonStyle = app.button.ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit,
) = app.button.ActionButton(text, modifier, size, style, enabled, isLoading, icon, onClick)
