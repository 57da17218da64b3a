/*
 * Wraps anchor content in a clipped Box that reports its coordinates to the TooltipState fetched
 * from TooltipCache by key, and draws TooltipContent over the content. A press anywhere in the box
 * hides a visible tooltip.
 */
package app.tooltip

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun TooltipWrapper(
    modifier: Modifier = Modifier,
    tooltipKey: TooltipKey,
    content: @Composable BoxScope.(TooltipCache) -> Unit,
) {
    val tooltipState = TooltipCache.getOrPut(tooltipKey)
    // Keyed on Unit, so TooltipCache is cleared once, when this wrapper leaves composition.
    DisposableEffect(Unit) {
        onDispose { TooltipCache.clear() }
    }

    Box(
        modifier = modifier
            .clipToBounds()
            .onGloballyPositioned { coordinates -> tooltipState.setAnchorCoordinates(coordinates) }
            .pointerInput(tooltipState.isVisible) {
                // Any touch while the tooltip is shown dismisses it
                if (tooltipState.isVisible) {
                    awaitPointerEventScope {
                        // requireUnconsumed = false lets presses already consumed by children
                        // still hide it.
                        awaitFirstDown(requireUnconsumed = false)
                        tooltipState.hide()
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        content(TooltipCache)

        // Declared after content so the Box draws it on top.
        TooltipContent(state = tooltipState)
    }
}
