package ui.button

import androidx.compose.runtime.Composable
import app.button.ButtonSize
import app.button.ButtonStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The design system's widgets (uikit.composition, app.button) under the package these screens import.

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
