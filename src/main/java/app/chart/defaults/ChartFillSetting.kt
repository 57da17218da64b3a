/*
 * Holds the top and bottom colors of the vertical gradient under the chart line.
 */
package app.chart.defaults

import androidx.compose.ui.graphics.Color

data class ChartFillSetting(
    val gradientColorTop: Color,
    val gradientColorBottom: Color
)
