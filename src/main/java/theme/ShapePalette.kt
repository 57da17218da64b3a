package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.dp

object ShapePalette {

    /**
     * The local ui.theme2.AppTheme provides, so both theme entry points share one value.
     * Default when no provider is present: the four shapes below.
     */
    val localShapes: ProvidableCompositionLocal<ThemeShapes> = ui.theme2.ThemeShapes.localShapes

    /**
     * Four shapes built from 2, 4, 8 and 12, in ThemeShapes constructor order.
     */
    val shapes: ThemeShapes = ui.theme2.ThemeShapes.shapes

    /**
     * Reuses the default shapes' small and large instances in the same slots.
     */
    val secondaryShapes: ThemeShapes = ui.theme2.ThemeShapes.compactShapes

    val spacing: ThemeShapes = ThemeShapes(
        RoundedCornerShape(2.dp),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(8.dp),
    )

    val brush: RoundedCornerShape get() = shapes.brush
}
