package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Shapes of the design system: corners rounded by the given radius. */
object BrushFactory {
    fun create(radius: Dp): Shape = RoundedCornerShape(radius)
}
