/*
 * Groups three Compose colors, background, border and ray, into one value.
 */
package uikit.composition

import androidx.compose.ui.graphics.Color

data class ImageMarkerColors(
    val background: Color,
    val border: Color,
    val ray: Color,
)
