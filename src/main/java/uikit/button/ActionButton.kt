package uikit.button

import androidx.compose.runtime.Composable
import app.button.ButtonStyle
import androidx.compose.ui.Modifier

// The design system's buttons (app.button) under the package these screens import.

typealias ButtonSize = app.button.ButtonSize
@Suppress("LongParameterList")
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: Int? = null,
    onClick: () -> Unit,
) = app.button.ActionButton(text, modifier, size, style, enabled, isLoading, icon, onClick)
