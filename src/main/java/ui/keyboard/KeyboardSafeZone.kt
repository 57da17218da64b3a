/*
 * Pairs window bounds with padding; zone lists remove entries by value.
 */
package ui.keyboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Rect

internal data class KeyboardSafeZone(
    val boundsInWindow: Rect,
    val padding: PaddingValues
)
