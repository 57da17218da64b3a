package uikit.composition

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The design system's shimmer as a modifier: while [visible], clipped to [shape] and shimmering;
 * otherwise the modifier is returned unchanged.
 */
fun Modifier.shimmer(visible: Boolean = true, shape: Shape? = null): Modifier =
    customShimmer(enabled = visible, brush = shape)
