package app.ui.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme

enum class LoaderColor {
    WHITE,
    ACCENT;

    /**
     * White or the theme accent, read from the current theme.
     */
    @Composable
    fun resolveColor(): Color = if (this == WHITE) AppTheme.colors.white else AppTheme.colors.accent
}
