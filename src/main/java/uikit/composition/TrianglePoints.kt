package uikit.composition

import androidx.compose.ui.geometry.Offset

/**
 * Corners of a triangle: the tip plus both ends and the midpoint of its wide side.
 */
internal data class TrianglePoints(
    val wideCenter: Offset,
    val tip: Offset,
    val wideLeft: Offset,
    val wideRight: Offset
)
