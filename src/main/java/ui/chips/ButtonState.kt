package ui.chips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme

/**
 * A chip's state: a plain chip, or the active (selected) one in the accent colour.
 */
enum class ButtonState {
    NORMAL,
    ACTIVE;

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(): Color = if (this == ACTIVE) AppTheme.colors.primary else AppTheme.colors.backgroundSecondary

    @Composable
    @ReadOnlyComposable
    fun contentColor(): Color = if (this == ACTIVE) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary
}
