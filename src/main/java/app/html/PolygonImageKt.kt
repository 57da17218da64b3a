/*
 * Draws a drawable with a filled polygon over it and shows the result as a Compose Image. The
 * polygon comes from a points attribute in PolygonInfo's svg text. Its points are rescaled from
 * the polygon's own width and height to the bitmap's pixel size, then filled in PolygonInfo's
 * color.
 */
package app.html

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
import logging.Logger

@Composable
fun ImageWithPolygon(drawable: Drawable, polygonInfo: PolygonInfo) {
    Image(
        bitmap = run {
            val bitmap: Bitmap =
                drawable.toBitmap().copy(Bitmap.Config.ARGB_8888, false)
            val resultBitmap: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888,
            )
            // Any failure in parsing or drawing, such as a malformed number, is logged, and the
            // bitmap is still shown with whatever was drawn so far.
            try {
                val canvas = Canvas(resultBitmap)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                // Polygon coordinates are scaled from the polygon's own size to the bitmap size
                val scaleX = bitmap.width.toFloat() / polygonInfo.width
                val scaleY = bitmap.height.toFloat() / polygonInfo.height
                // For example, with points="10,20 30,40" and a polygon width of 100 on a
                // 200-pixel-wide bitmap, the x values become 20 and 60.
                val points = polygonInfo.svg.parsePoints().map {
                    PointF(it.x * scaleX, it.y * scaleY)
                }
                if (points.isNotEmpty()) {
                    canvas.drawPolygon(points, polygonInfo.color)
                }
            } catch (t: Throwable) {
                Logger.d(t)
            }
            resultBitmap.asImageBitmap()
        },
        contentDescription = null,
        modifier = Modifier,
    )
}

private fun Canvas.drawPolygon(points: List<PointF>, color: Color) {
    if (points.isEmpty()) {
        return
    }
    val path = Path()
    path.moveTo(points[0].x, points[0].y)
    points.forEach { path.lineTo(it.x, it.y) }
    path.close()
    // A new Paint fills by default, so the polygon is painted solid rather than outlined.
    val paint = Paint()
    paint.color = color.toArgb()
    drawPath(path, paint)
}

// Reads the "x,y x,y ..." list from a points="..." attribute
private fun String.parsePoints(): List<PointF> {
    // Only the first points attribute is read. Without one, the list is empty and nothing is
    // drawn.
    val pointsRegex = """points=\"([^\"]+)\"""".toRegex()
    val pointsString = pointsRegex.find(this)?.groups?.get(1)?.value
    // A pair with no comma or an extra space throws here, and the caller's catch logs it.
    return pointsString?.trim()?.split(" ")?.map { pair ->
        pair.split(",").map { it.toFloat() }.let { PointF(it[0], it[1]) }
    } ?: emptyList()
}
