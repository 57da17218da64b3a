/*
 * Builds an Android drag shadow from a Compose drawing block: onProvideShadowMetrics reports the
 * shadow's pixel size with the touch point at its centre, and onDrawShadow runs the block on a
 * fresh CanvasDrawScope wrapping the platform canvas.
 */
package app.draganddrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class ComposeDragShadowBuilder(
    private val density: Density,
    private val shadowSize: Size,
    private val drawBlock: CanvasDrawScope.() -> Unit,
) : View.DragShadowBuilder() {
    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val canvasWrapper = ComposeCanvas(canvas)
        drawScope.drawParams.run {
            val originalDensity = this.density
            val originalLayoutDirection = this.layoutDirection
            val originalCanvas = this.canvas
            val originalSize = this.size

            // Update the DrawParams with what we need for drawing in onDrawShadow
            this.density = this@ComposeDragShadowBuilder.density
            this.layoutDirection = LayoutDirection.Ltr
            this.canvas = canvasWrapper
            this.size = shadowSize

            // Saving and restoring around the block keeps any transform or clip it leaves from
            // outliving this call.
            canvasWrapper.save()

            drawBlock.invoke(drawScope)

            canvasWrapper.restore()

            // Restore the previous configuration
            this.density = originalDensity
            this.layoutDirection = originalLayoutDirection
            this.canvas = originalCanvas
            this.size = originalSize
        }
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        // Going through dp and back rounds the float size to whole pixels, e.g. 100.4 at density 2
        // gives 50.2 dp, then 100 px.
        val width = with(density) { shadowSize.width.toDp().roundToPx() }
        val height = with(density) { shadowSize.height.toDp().roundToPx() }

        outShadowSize.set(
            width,
            height
        )
        // Integer division truncates, so a 101 by 50 shadow is held at (50, 25).
        outShadowTouchPoint.set(width / 2, height / 2)
    }
}
