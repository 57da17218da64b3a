package uikit.composition

import androidx.compose.ui.graphics.Color

/**
 * A polygon drawn over an image: its points (body, in the polygon's own width and height, scaled to
 * the image) and its colour.
 */
data class PolygonInfo(
    val body: String,
    val color: Color,
    val width: Float,
    val height: Float,
)
