package uikit.composition

import androidx.compose.ui.geometry.Offset

/**
 * Corners of a triangle: its narrow origin, the midpoint of its wide side (tip) and both ends of that side.
 */
internal data class TrianglePoints(
    val origin: Offset,
    val tip: Offset,
    val wideLeft: Offset,
    val wideRight: Offset
)
