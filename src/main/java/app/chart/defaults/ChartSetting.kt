/*
 * Groups the sizes and colors that drawChart reads; paddingBottom is taken as dp, and
 * paddingStartEndPoints as sp before it is doubled.
 */
package app.chart.defaults

import androidx.compose.ui.graphics.Color

data class ChartSetting(
    val paddingBottom: Int,
    val paddingStartEndPoints: Int,
    val backgroundColor: Color,
    val chartFillSetting: ChartFillSetting,
    val colorPoint: Color,
    val endLineSetting: EndLineSetting,
    val colorLine: Color,
    val colorStartText: Color,
    val colorEndText: Color,
    val endPointSetting: EndPointSetting,
    val inactiveColor: Color
)
