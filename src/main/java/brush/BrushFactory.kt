package brush

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import ui.theme2.AppTheme

/**
 * Brushes of the design system.
 */
object BrushFactory {
    /** The background of a shimmer placeholder. */
    @Composable
    fun shimmerBrush(): Brush = SolidColor(AppTheme.colors.shimmerBackground)
}
