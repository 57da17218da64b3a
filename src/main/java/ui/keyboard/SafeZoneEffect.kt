/*
 * Removes a safe zone's entries from the shared list on disposal.
 */
package ui.keyboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class SafeZoneEffect(
    private val bounds: MutableState<Rect?>,
    private val list: MutableList<KeyboardSafeZone>
): DisposableEffectResult {
    override fun dispose() {
        // Matches bounds only, dropping every zone that shares them; it does nothing while the
        // bounds are still null.
        bounds.currentBounds()?.let { bounds ->
            list.removeIf { it.boundsInWindow == bounds }
        }
    }
}
