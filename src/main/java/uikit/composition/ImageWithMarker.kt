/*
 * Loads an image with Coil and, once loading succeeds, layers a Canvas sized to the image's
 * intrinsic aspect ratio over it. On that canvas a marker is drawn at a point given as fractions
 * of the canvas size: one gradient triangle per ray angle, then a two-circle pin on the same
 * point. Control runs from ImageWithMarker through Marker to drawMarkerCanvas, which calls
 * drawRays (per-angle drawRay, with vertices from markerPoints) before drawTicks.
 */
package uikit.composition

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import kotlin.math.cos
import kotlin.math.sin
import ui.theme2.AppTheme

/**
 * position holds fractions of the canvas size, not pixels, and each entry of rays is an angle in
 * degrees; the marker is drawn only after the image loads, because it lives in the success slot.
 */
@Composable
fun ImageWithMarker(
    image: String,
    rays: List<Number>,
    position: ImageMarkerOffset,
    modifier: Modifier = Modifier,
    colors: ImageMarkerColors =
        ImageMarkerColors(
            background = AppTheme.colors.whiteColor,
            border = AppTheme.colors.primary,
            ray = AppTheme.colors.primary
        ),
    sizes: ImageMarkerSizes =
        ImageMarkerSizes(
            pin = 7.dp,
            border = 1.dp,
            ray = 25.dp
        )
) {
    // The success slot receives the loaded image size, used for the marker's aspect ratio
    val content: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit = { state ->
        val size: Size = state.painter.intrinsicSize
        SubcomposeAsyncImageContent()
        Marker(colors, sizes, position, rays, size.width / size.height)
    }

    SubcomposeAsyncImage(
        model = image,
        contentDescription = null,
        modifier = modifier,
        loading = ImageWithMarkerComposables.loadingPlaceholderLambda,
        success = content,
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun Marker(
    colors: ImageMarkerColors,
    sizes: ImageMarkerSizes,
    position: ImageMarkerOffset,
    rays: List<Number>,
    aspectRatio: Float
) {
    // In landscape the canvas sizes itself from the height constraint first, fitting the marker
    // canvas to the available height.
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio, matchHeightConstraintsFirst = isLandscape)
    ) {
        drawMarkerCanvas(position, colors, sizes, rays)
    }
}

private fun DrawScope.drawMarkerCanvas(
    position: ImageMarkerOffset,
    colors: ImageMarkerColors,
    sizes: ImageMarkerSizes,
    rays: List<Number>
) {
    //canvas
    val canvasWidth = this.size.width
    val canvasHeight = this.size.height

    // For a 400×300 canvas and position (0.25, 0.5), the origin is (100, 150).
    val originX = position.x * canvasWidth
    val originY = position.y * canvasHeight
    val origin = androidx.compose.ui.geometry.Offset(originX, originY)

    //ray
    drawRays(this, colors.ray, origin, sizes.ray, rays)

    //central bullet
    drawTicks(this, sizes.border, colors.background, colors.border, sizes.pin, origin)
}

private fun drawRays(
    canvas: DrawScope,
    color: Color,
    origin: androidx.compose.ui.geometry.Offset,
    ray: Dp,
    rays: List<Number>
) {
    // An empty list draws no rays, leaving only the pin.
    rays.forEach { rotation ->
        drawRay(canvas, origin, rotation.toFloat().toDouble(), ray, color)
    }
}

/**
 * Drawn after the rays so the circles cover the shared point where every triangle starts; the
 * larger border-colored circle must be painted before the smaller fill circle, or the fill would
 * be hidden.
 */
private fun drawTicks(
    canvas: DrawScope,
    border: Dp,
    background: Color,
    borderColor: Color,
    pin: Dp,
    origin: androidx.compose.ui.geometry.Offset
) {
    //border
    val outerRadius = with(canvas) { (pin + border).toPx() }
    // With the default 7dp pin and 1dp border, the outer circle has an 8dp radius, leaving a 1dp
    // ring.
    val pinRadius = with(canvas) { pin.toPx() }
    canvas.drawCircle(
        color = borderColor,
        radius = outerRadius,
        center = origin
    )
    //background
    canvas.drawCircle(
        color = background,
        radius = pinRadius,
        center = origin
    )
}

private fun drawRay(
    canvas: DrawScope,
    origin: androidx.compose.ui.geometry.Offset,
    rotationDegrees: Double,
    ray: Dp,
    color: Color
) {
    val rotationRadians = Math.toRadians(rotationDegrees).toFloat()

    val height = with(canvas) { ray.toPx() }
    // The base width equals the ray length, so the default 25dp ray becomes a triangle 25dp long
    // with a 25dp-wide far edge.
    val halfWidth = height / 2

    // An angle of 0 points right along x; because canvas y grows downward, 90 degrees points down.
    val alpha = rotationRadians
    val beta = rotationRadians + Math.PI.toFloat() / 2

    val markerPoints =
        markerPoints(
            origin = origin,
            height = height,
            halfWidth = halfWidth,
            alpha = alpha,
            beta = beta
        )

    // The triangle's point sits at the origin and its wide edge at the far end; the gradient fades
    // from full color at the origin to transparent at the tip.
    val path = Path()
    path.moveTo(markerPoints.wideLeft.x, markerPoints.wideLeft.y)
    path.lineTo(markerPoints.wideRight.x, markerPoints.wideRight.y)
    path.lineTo(markerPoints.origin.x, markerPoints.origin.y)
    path.close()

    canvas.drawPath(
        path = path,
        brush = Brush.linearGradient(
            colors = listOf(color, Color.Transparent),
            start = markerPoints.origin,
            end = markerPoints.tip
        )
    )
}

/**
 * Example: with alpha 0, height 100 and halfWidth 50, tip is (ox+100, oy); beta is π/2, so
 * wideLeft is about (ox+100, oy+50) and wideRight about (ox+100, oy−50).
 */
private fun markerPoints(
    origin: androidx.compose.ui.geometry.Offset,
    height: Float,
    halfWidth: Float,
    alpha: Float,
    beta: Float
): TrianglePoints {
    //pointing tip
    val tip =
        androidx.compose.ui.geometry.Offset(
            x = origin.x + cos(alpha) * height,
            y = origin.y + sin(alpha) * height
        )

    //wide end
    val wideOrigin = tip
    val wideLeft =
        androidx.compose.ui.geometry.Offset(
            x = wideOrigin.x + cos(beta) * halfWidth,
            y = wideOrigin.y + sin(beta) * halfWidth
        )

    val wideRight =
        androidx.compose.ui.geometry.Offset(
            x = wideOrigin.x - cos(beta) * halfWidth,
            y = wideOrigin.y - sin(beta) * halfWidth
        )
    return TrianglePoints(
        origin = origin,
        tip = tip,
        wideLeft = wideLeft,
        wideRight = wideRight
    )
}
