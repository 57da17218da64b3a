/*
 * Draws a filled polygon over a drawable and shows the result as a Compose Image. The composable
 * copies the drawable into a new ARGB_8888 bitmap, parses point pairs from the polygon's body text
 * with parsePoints, scales them from the polygon's width and height to the bitmap size, and hands
 * them to drawPolygon. Any failure while drawing is logged, and the image is still shown with
 * whatever was painted so far.
 */
package uikit.composition

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

@Composable
fun ImageWithPolygon(
    drawable: Drawable,
    polygonInfo: PolygonInfo
) {
    val originalBitmap = drawable
        .toBitmap()
        .copy(Bitmap.Config.ARGB_8888, false)
    // Drawing happens on this mutable bitmap; the copy above is created immutable and is only
    // read.
    var bitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
    try {
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        // Polygon coordinates are given in the polygon's own size and scaled to the bitmap
        val scaleX = originalBitmap.width / polygonInfo.width
        // For example, a 200x100 bitmap and a 100x50 polygon give a scale of 2, so the point 10,20
        // lands at 20,40.
        val scaleY = originalBitmap.height / polygonInfo.height
        val scaledPoints = parsePoints(polygonInfo.body).map {
            PointF(it.x * scaleX, it.y * scaleY)
        }
        if (scaledPoints.isNotEmpty()) {
            drawPolygon(canvas, scaledPoints, polygonInfo.color)
        }
    }catch (t: Throwable) {
        Timber.d(t)
    }
    Image(
        modifier = Modifier,
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
    )

}

private fun drawPolygon(
    canvas: Canvas,
    points: List<PointF>,
    color: Color
) {
    if (points.isEmpty()) return

    val path = Path().apply {
        moveTo(points[0].x, points[0].y)
        points.forEach { point ->
            lineTo(point.x, point.y)
        }
        close()
    }

    val paint = Paint().apply {
        this.color = color.toArgb()
    }

    canvas.drawPath(path, paint)
}

// Extracts the "x,y" pairs from a points="..." attribute
private fun parsePoints(pointDescription: String): List<PointF> {
    val pointsRegex = "points=\\\"([^\\\"]+)\\\"".toRegex()
    // Only the first points attribute is used, and without one the result is empty; a malformed
    // pair throws, and the caller's catch logs it.
    val pointsString = pointsRegex.find(pointDescription)?.groups?.get(1)?.value

    return pointsString?.trim()?.split(" ")?.map { point ->
        val (x, y) = point.split(",").map { it.toFloat() }
        PointF(x, y)
    } ?: emptyList()
}
