/*
 * Draws a compass pin on a Compose canvas: a filled circle centred on a fractional canvas
 * position, ringed by triangular rays at the configured angles. drawRay turns each angle into a
 * triangle through solveTriangleSide and computeTrianglePoints. It fills that triangle with a
 * gradient from transparent at the outer base to full colour at the tip near the pin.
 */
package app.ui.compass

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import map.overlay.CompassPinUiConfig
import map.overlay.CompassRaysUiConfig
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Пин компаса: цветной кружок с лучами. */
@Composable
fun SquareCompassPin(
    span: Color,
    ui: CompassPinUiConfig,
    rayUi: CompassRaysUiConfig,
    bearingAlpha: Float
) = Canvas(Modifier.fillMaxSize().alpha(bearingAlpha)) {
    drawPin(ui, span, rayUi, this)
}

private fun drawPin(ui: CompassPinUiConfig, span: Color, rayUi: CompassRaysUiConfig, scope: DrawScope) {
    val halfSize = with(scope) { (ui.size / 2).toPx() }

    // ui.offset is a fraction of the canvas size, and subtracting halfSize centres the pin on that
    // point; e.g. width 400, x 0.5 and a 20 px pin give a left edge of 190.
    val maritimeOffset = Offset(
        x = scope.size.width * ui.offset.x - halfSize,
        y = scope.size.height * ui.offset.y - halfSize
    )

    drawCenterDot(scope, ui.size, span, maritimeOffset)
    // Forces the gap between the pin edge and each ray to equal the ray width.
    drawRays(scope, span, ui.size, maritimeOffset, rayUi.copy(startOffset = rayUi.width))
}

private fun drawCenterDot(scope: DrawScope, sizePin: Dp, span: Color, offset: Offset) {
    // Used as both width and height, so this value is the circle's diameter.
    val radius = with(scope) { sizePin.toPx() }
    scope.drawOval(
        color = span,
        topLeft = offset,
        size = Size(radius, radius)
    )
}

private fun drawRays(
    scope: DrawScope, span: Color, sizePin: Dp, offset: Offset,
    uiConfig: CompassRaysUiConfig
) {
    uiConfig.angles.forEach { angle ->
        drawRay(scope, sizePin, offset, angle, uiConfig.width, span, uiConfig.startOffset)
    }
}

private fun drawRay(
    scope: DrawScope, sizePin: Dp, offset: Offset, angle: Float, width: Dp, span: Color,
    betweenPin: Dp
) {
    val angle = Math.toRadians(angle.toDouble()).toFloat()

    val lineW = with(scope) { width.toPx() }
    val diagonal = lineW / 2

    val dis = with(scope) { betweenPin.toPx() }
    val halfSqr = with(scope) { sizePin.toPx() } / 2f

    val c = halfSqr

    // Equal half sides make this the distance from the pin centre to the edge of a square along
    // the ray.
    val a = solveTriangleSide(angle, c, halfSqr)

    val finalOffset = Offset(offset.x + halfSqr, offset.y + halfSqr)
    // Example: pin 20 px, width 4 px and angle 0 give a = 10 and R = 14, so the tip sits 14 px
    // right of centre and the 4 px base is centred at 18 px.
    val points = computeTrianglePoints(finalOffset, a, dis, lineW, diagonal, angle, angle + (PI / 2).toFloat())

    val path = Path().apply {
        moveTo(points.wideLeft.x, points.wideLeft.y)
        lineTo(points.wideRight.x, points.wideRight.y)
        lineTo(points.tip.x, points.tip.y)
        close()
    }
    scope.drawPath(
        path,
        brush = Brush.linearGradient(
            colors = listOf(Color.Transparent, span),
            start = points.wideCenter,
            end = points.tip
        )
    )
}

// Расстояние от центра прямоугольника с полусторонами b и cDegrees до его края в направлении angle.
private fun solveTriangleSide(angle: Float, b: Float, cDegrees: Float): Float {
    // Normalises into [0, 2π), so -π/2 becomes 3π/2.
    val a1 = (angle % (2 * PI) + 2 * PI) % (2 * PI)
    val r = when {
        a1 <= PI / 2 -> a1
        a1 <= PI -> PI - a1
        a1 <= PI * 3 / 2 -> a1 - PI
        else -> 2 * PI - a1
    }
    val tgC = atan2(cDegrees.toDouble(), b.toDouble()).toFloat()
    // Below the corner angle tgC the ray exits through the vertical side, and above it through the
    // horizontal one; with both halves 10 at 45° each formula gives about 14.14.
    return (if (r <= tgC) b / cos(r) else cDegrees / sin(r)).toFloat()
}

private fun computeTrianglePoints(
    center: Offset, L: Float, extraL: Float, halfChord: Float, halfWide: Float,
    angle1: Float, angle2: Float
): TrianglePoints {
    val R = L + extraL
    val p2 = Offset(center.x + (R + halfChord) * cos(angle1), center.y + (R + halfChord) * sin(angle1))
    val p3 = Offset(center.x + R * cos(angle1), center.y + R * sin(angle1))
    val pT = Offset(
        p2.x + halfWide * cos(angle2),
        p2.y + halfWide * sin(angle2)
    )
    val pU = Offset(
        p2.x - halfWide * cos(angle2),
        p2.y - halfWide * sin(angle2)
    )
    return TrianglePoints(p2, p3, pT, pU)
}
