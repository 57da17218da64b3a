/*
 * Holds the gradient colors for the dashed vertical line under the chart's last point.
 */
package app.chart.defaults

import androidx.compose.ui.graphics.Color

data class EndLineSetting(
    val gradientColorTop: Color,
    val gradientColorBottom: Color
)
