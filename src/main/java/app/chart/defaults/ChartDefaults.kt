package app.chart.defaults

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ui.theme2.AppTheme

/**
 * Nothing here is remembered, so every composition that calls this allocates new setting
 * objects.
 */
@Composable
fun getChartSetting(): ChartSetting {
    // Every colour is read from AppTheme.colors, so the chart follows the active theme.
    val colors = AppTheme.colors
    return ChartSetting(
        30,
        26,
        colors.background,
        ChartFillSetting(colors.accent.copy(alpha = 0.3f), Color.Transparent),
        colors.accent,
        EndLineSetting(colors.accent, Color.Transparent),
        colors.textSecondary,
        colors.divider,
        colors.accent,
        EndPointSetting(colors.accent, colors.background),
        colors.surface,
    )
}
