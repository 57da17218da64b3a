/*
 * Draws a list of chart points on a canvas filled with the setting's background color and overlays
 * a bottom row holding an optional start label and a required end label. Settings come from
 * defaultChartSetting on each composition and supply the colors for the canvas and both labels.
 * Drawing goes through drawChartPoints, which runs drawChart inside runCatching, so an exception
 * while drawing is logged instead of escaping the draw pass.
 */
package app.chart2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.chart.defaults.ChartPoint
import app.chart.defaults.ChartSetting
import app.chart.defaults.defaultChartSetting
import app.chart.defaults.drawChart
import logging.Logger2
import spacers.WeightSpacer

@Composable
fun Chart(
    modifier: Modifier = Modifier.fillMaxSize(),
    points: List<ChartPoint>,
    startText: String?,
    endText: String,
) {
    val chartSetting = defaultChartSetting()
    // Both labels share this padding, which has no top value so the text stays close to the bottom
    // edge.
    val textPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 8.dp)
    
    // The caller's modifier applies only to the Canvas. The Row is aligned to the Box's bottom so
    // the labels sit over the chart.
    Box {
        Canvas(modifier = modifier.background(color = chartSetting.backgroundColor)) {
            drawChartPoints(points = points, chartSetting = chartSetting)
        }
        
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When startText is null, no start label is emitted and the row holds only the spacer
            // and the end label.
            startText?.let {
                Text(
                    text = startText,
                    modifier = Modifier.padding(textPadding),
                    color = chartSetting.colorStartText,
                    fontSize = 12.sp
                )
            }
            WeightSpacer(weight = 1f)
            // Under SpaceBetween the end label is the last child, so it sits at the right edge
            // whether or not a start label exists.
            Text(
                text = endText,
                modifier = Modifier.padding(textPadding),
                color = chartSetting.colorEndText,
                fontSize = 12.sp
            )
        }
    }
}

private fun DrawScope.drawChartPoints(
    points: List<ChartPoint>,
    chartSetting: ChartSetting,
) {
    // On failure, the canvas keeps the background and whatever drawChart drew before throwing.
    kotlin.runCatching { drawChart(points = points, chartSetting = chartSetting) }
        .onFailure { Logger2.d(it) }
}
