/*
 * Defines a clip shape that covers the left part of its bounds, at a set fraction of the width.
 */
package app.report.gallery

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class FractionalRectShape(private val fraction: Float) : Shape {
    /**
     * With fraction 0.3 and a 40 by 40 size, the outline is 12 by 40 from the top-left, in either
     * layout direction.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ) = Outline.Rectangle(Rect(0f, 0f, size.width * fraction, size.height))
}
