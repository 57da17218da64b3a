/*
 * Draws a price line chart on a Compose canvas from a list of values. drawChart shifts the values
 * so the minimum becomes zero, works out the drawable height, width and vertical scale, then picks
 * the single-point or the multi-point branch. The multi-point branch turns values into screen
 * points and builds one smoothed curve. It fills under that curve and strokes its outline, then
 * adds a dashed vertical line and a ringed marker at the last point. The single-point branch draws
 * straight lines and a filled rectangle instead.
 */
package app.chart.defaults

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import logging.Logger

/**
 * Рисует график с точками на основе переданных значений.
 * Поддерживает случаи с одним и несколькими точками.
 *
 * @param points Список точек для отрисовки графика.
 * @param setting Настройки для отрисовки (цвета, параметры).
 */
fun DrawScope.drawChart(points: List<Float>, setting: ChartSetting) {
    // An empty list logs an error and draws nothing; every later step reads at least one element.
    if (points.isEmpty()) {
        Logger.error("To draw a Chart, you need to pass at least 1 point to the `points` value!")
        return
    }
    // Subtracting the minimum puts the lowest value at the bottom of the chart area, e.g. [10, 15,
    // 20] becomes [0, 5, 10].
    val minPrice = points.minOrNull() ?: 0f
    val pricesWithouMinValue = points.map { it - minPrice }

    // With a single point the whole height is taken as padding, so the point sits on the top edge
    val paddingBottom = if (points.size == 1) {
        size.height
    } else {
        setting.paddingBottom.dp.toPx()
    }
    // Half of this padding goes on each horizontal end, so points start and end paddingZeroPoint /
    // 2 from the edges.
    val paddingZeroPoint = (setting.paddingStartEndPoints * 2).sp.toPx()

    val heightY = size.height - paddingBottom

    val widthX = size.width - paddingZeroPoint

    // Определяем масштабирование по оси Y
    val maxY = pricesWithouMinValue.maxOrNull()?.takeIf { it != 0f } ?: 1f
    // Example: shifted [0, 5, 10] with heightY 100 gives yScale 10, so y = 100, 50, 0; with one
    // point heightY is 0, so y is 0.
    val yScale = heightY / maxY

    if (points.size == 1) {
        drawSinglePointChart(widthX, paddingZeroPoint, heightY, yScale, pricesWithouMinValue, setting)
    } else {
        drawMultiPointChart(widthX, pricesWithouMinValue, paddingZeroPoint, heightY, yScale, setting)
    }
}

private fun DrawScope.drawMultiPointChart(
    widthX: Float,
    pricesWithouMinValue: List<Float>,
    paddingZeroPoint: Float,
    heightY: Float,
    yScale: Float,
    setting: ChartSetting
) {
    // At least two values reach here, so the divisor is never zero; e.g. widthX 300 over 4 values
    // gives 100 px steps.
    val xScale = widthX / (pricesWithouMinValue.size.minus(1))
    val points = createPoints(pricesWithouMinValue, xScale, paddingZeroPoint, heightY, yScale)
    val path = createCurvePath(points)

    // Order sets the layering: fill, outline over it, dashed end line, and the markers last so
    // they sit on top.
    drawChartFill(path, setting.chartFillSetting)
    drawChartOutline(path, setting.colorLine)
    // The markers are drawn on the last point of the series.
    val firstPoint = points.last()
    drawEndLineGradient(points, heightY, setting.endLineSetting)
    drawEndPoints(firstPoint, setting.endPointSetting)
}

private fun DrawScope.createCurvePath(points: List<PointF>): Path {
    // Both handles of segment i sit at the x midpoint between points i and i+1, the first at point
    // i's height, the second at point i+1's, giving a flat tangent at each point; e.g. (0, 100) to
    // (50, 0) uses handles (25, 100) and (25, 0).
    val firstHandleXPrevious = mutableListOf<PointF>()
    val secondHandleXPrevious = mutableListOf<PointF>()
    val k = points.size

    for (i in 1 until k) {
        firstHandleXPrevious.add(PointF((points[i].x + points[i - 1].x) / 2, points[i - 1].y))
        secondHandleXPrevious.add(PointF((points[i].x + points[i - 1].x) / 2, points[i].y))
    }

    return Path().apply {
        reset()
        // A flat lead-in from the left edge covers the left padding.
        moveTo(0f, points.first().y)
        lineTo(points.first().x, points.first().y)
        for (index in 0 until points.lastIndex) {
            cubicTo(
                firstHandleXPrevious[index].x, firstHandleXPrevious[index].y,
                secondHandleXPrevious[index].x, secondHandleXPrevious[index].y,
                points[index + 1].x, points[index + 1].y
            )
        }
        // The flat tail ends at size.width, where drawChartFill starts closing the fill area.
        lineTo(size.width, points.last().y)
    }
}

/**
 * The larger circle is drawn first so the smaller one covers its middle, leaving a 2 dp ring of
 * outline color.
 */
private fun DrawScope.drawEndPoints(firstPoint: PointF, setting: EndPointSetting) {
    // Рисуем обводку круга
    drawCircle(
        color = setting.outlineColor,
        radius = 6.dp.toPx(),
        center = Offset(x = firstPoint.x, y = firstPoint.y)
    )

    // Рисуем сам круг
    drawCircle(
        color = setting.color,
        radius = 4.dp.toPx(),
        center = Offset(x = firstPoint.x, y = firstPoint.y)
    )
}

private fun createPoints(
    pricesWithouMinValue: List<Float>,
    xScale: Float,
    paddingZeroPoint: Float,
    heightY: Float,
    yScale: Float,
) = mutableListOf<PointF>().apply {
    for (i in pricesWithouMinValue.indices) {
        // Canvas y grows downward, so larger values sit higher; the last x works out to size.width
        // minus half the padding.
        val x = i * xScale + paddingZeroPoint / 2
        val y = heightY - pricesWithouMinValue[i] * yScale
        add(PointF(x, y))
    }
}

private fun DrawScope.drawChartFill(path: Path, setting: ChartFillSetting) {
    // Any Path that is not backed by an android.graphics.Path makes this throw
    // UnsupportedOperationException.
    val nativePath = path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    // The curve is copied before closing so the open path stays unchanged for drawChartOutline;
    // the copy runs down to the bottom-right corner, across to the bottom-left, and back to the
    // curve's start.
    val fillPath = android.graphics.Path(nativePath.internalPath).asComposePath().apply {
        lineTo(x = size.width, y = size.height)
        lineTo(x = 0f, y = size.height)
        close()
    }

    drawPath(
        path = fillPath,
        brush = Brush.verticalGradient(listOf(setting.gradientColorTop, setting.gradientColorBottom))
    )
}

private fun DrawScope.drawChartOutline(path: Path, color: Color) {
    drawPath(
        path = path,
        color = color,
        style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Butt)
    )
}

private fun DrawScope.drawEndLineGradient(points: List<PointF>, heightY: Float, settingEndLineSetting: EndLineSetting) {
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 2.dp.toPx()), 0f)
    val black = Color.Transparent
    val point = points.last()
    // Line and gradient both start 9 raw pixels (not dp) below the point, fading from the top
    // color to transparent toward heightY.
    val brush = Brush.verticalGradient(listOf(settingEndLineSetting.gradientColorTop, black), startY = point.y + 9)
    drawLine(
        brush = brush,
        start = Offset(x = point.x, y = point.y + 9),
        end = Offset(x = point.x, y = heightY),
        strokeWidth = 1.dp.toPx(),
        pathEffect = pathEffect
    )
}

private fun DrawScope.drawSinglePointChart(widthX: Float, paddingZeroPoint: Float, heightY: Float, yScale: Float, pricesWithouMinValue: List<Float>, setting: ChartSetting) {
    // x matches the multi-point chart's last point; y is 0 because drawChart sets heightY to 0 for
    // one point.
    val firstPoint = PointF(widthX + paddingZeroPoint / 2, heightY - pricesWithouMinValue[0] * yScale)
    val points = mutableListOf(firstPoint)

    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0f)

    // Left of the point a dashed inactiveColor line; right of it a solid colorLine line.
    drawLine(
        color = setting.inactiveColor,
        start = Offset(x = 0f, y = firstPoint.y),
        end = Offset(x = firstPoint.x, y = firstPoint.y),
        strokeWidth = 2.dp.toPx(),
        pathEffect = pathEffect
    )
    drawLine(
        color = setting.colorLine,
        start = Offset(x = firstPoint.x, y = firstPoint.y),
        end = Offset(x = size.width, y = firstPoint.y),
        strokeWidth = 2.dp.toPx()
    )
    // Only the rectangle from the point to the right edge and down to the canvas bottom is filled.
    val path = Path().apply {
        moveTo(firstPoint.x, firstPoint.y)
        lineTo(size.width, firstPoint.y)
        lineTo(size.width, size.height)
        lineTo(firstPoint.x, size.height)
        close()
    }
    drawPath(
        path = path,
        brush = Brush.verticalGradient(listOf(setting.chartFillSetting.gradientColorTop, setting.chartFillSetting.gradientColorBottom))
    )
    val point = firstPoint
    // Passing size.height runs the dashed line to the canvas bottom, since heightY is 0 here.
    drawEndLineGradient(points, size.height, setting.endLineSetting)
    drawEndPoints(point, setting.endPointSetting)
}
