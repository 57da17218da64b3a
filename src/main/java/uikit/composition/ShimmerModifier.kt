package uikit.composition

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The design system's shimmer as a modifier: while [visible], clipped to [shape] and shimmering;
 * otherwise the modifier is returned unchanged.
 */
fun Modifier.shimmer(visible: Boolean = true, shape: Shape? = null): Modifier =
    customShimmer(enabled = visible, brush = shape)

/**
 * The shimmer with the placeholder's size: while [isLoading] the element takes [width] and
 * [height] (where given) and shimmers, clipped to [shape]; otherwise it is returned unchanged.
 */
fun Modifier.shimmer(
    isLoading: Boolean,
    width: androidx.compose.ui.unit.Dp? = null,
    height: androidx.compose.ui.unit.Dp? = null,
    shape: Shape? = null,
): Modifier {
    if (!isLoading) return this
    var sized = this
    if (width != null) sized = sized.width(width)
    if (height != null) sized = sized.height(height)
    return sized.shimmer(visible = true, shape = shape)
}
