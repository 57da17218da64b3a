/*
 * Supplies a placeholder item for lazy lists, where each item draws a pill-shaped shimmer of 112
 * by 34 dp and ignores its index.
 */
package advantage.section.composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

internal object ShimmerComposables {
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        spacerShimmer(
            width = 112.dp,
            height = 34.dp,
            shape = CircleShape,
        )
    }
}
