package app.tooltip

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onPlaced

/**
 * Creates a tooltip modifier for composables
 */
fun Modifier.tooltip(
    key: TooltipKey,
    state: TooltipState,
    subtitle: String,
    dismissIconResource: Int? = null,
    title: String? = null,
    isVisible: Boolean = false,
    position: TooltipPosition = TooltipPosition.BOTTOM,
): Modifier {
    return this.composed {
        // The effect reruns when key, position, title, subtitle, dismiss icon or isVisible changes,
        // so the state always receives the current values.
        LaunchedEffect(
            key,
            position,
            title,
            subtitle,
            dismissIconResource,
            isVisible
        ) {
            state.show(
                data = TooltipData(title, subtitle, dismissIconResource),
                showTooltip = isVisible,
                position = position
            )
        }

        // Runs on every placement, so the state always has fresh layout coordinates. Registration
        // keeps the first state cached for this key's id.
        onPlaced {
            state.onLayoutChanged(it)
            // Register the state in the cache under its key
            TooltipCache.getOrPut(key, state)
        }
    }
}
