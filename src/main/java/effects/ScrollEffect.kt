/*
 * Calls onSwipe once when a list scroll ends, using a remembered flag to track whether a scroll
 * was in progress on an earlier effect run.
 */
package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun ScrollEventHandler(
    listState: LazyListState,
    onSwipe: () -> Unit
) {
    val wasScrolling = remember { mutableStateOf(false) }

    LaunchedEffect(listState.isScrollInProgress) {
        when {
            listState.isScrollInProgress -> {
                wasScrolling.value = true
            }
            // Only reached once scrolling has stopped; the first run with no scroll skips both
            // branches.
            wasScrolling.value -> {
                onSwipe()
                wasScrolling.value = false
            }
        }
    }

}
