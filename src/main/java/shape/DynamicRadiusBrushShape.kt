package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The rounded shape the shimmer placeholders are clipped to.
 */
val dynamicRadiusBrushShape: Shape = RoundedCornerShape(8.dp)
