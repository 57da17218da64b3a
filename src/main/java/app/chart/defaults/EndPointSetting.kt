/*
 * Pairs a fill color with an outline color as one immutable value.
 */
package app.chart.defaults

import androidx.compose.ui.graphics.Color

data class EndPointSetting (
    val color: Color,
    val outlineColor: Color,
)
