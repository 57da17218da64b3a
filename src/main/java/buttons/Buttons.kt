package buttons

/** Button size and style of the design system (app.button), under the name these files import. */
typealias ButtonSize = app.button.ButtonSize
typealias ButtonStyle = app.button.ButtonStyle

/** The design system's text button under the name these files import. */
@Suppress("LongParameterList", "FunctionNaming")
@androidx.compose.runtime.Composable
fun textButtonWithBadge(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    text: String,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(),
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) = app.button.textButtonWithBadge(
    modifier = modifier, text = text, contentPadding = contentPadding, size = size, style = style,
    enabled = enabled, isLoading = isLoading, onClick = onClick,
)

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

/** The design system's action button under the name the checklist's exit confirmation imports. */
@androidx.compose.runtime.Composable
fun Button(
    text: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    onClick: () -> Unit,
) = app.button.ActionButton(text = text, modifier = modifier, size = size, style = style, onClick = onClick)
