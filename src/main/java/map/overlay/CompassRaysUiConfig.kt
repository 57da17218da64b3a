/*
 * Holds the width, start offset and list of angles for drawing compass rays.
 */
package map.overlay

import androidx.compose.ui.unit.Dp

data class CompassRaysUiConfig(
    val width: Dp,
    val startOffset: Dp,
    val angles: List<Float>,
)
