/*
 * Holds one compass ray triangle's base centre, tip and base corners.
 */
package app.ui.compass

import androidx.compose.ui.geometry.Offset

data class TrianglePoints(
    val wideCenter: Offset, // P2
    val tip: Offset,        // P3
    val wideLeft: Offset,
    val wideRight: Offset
)
