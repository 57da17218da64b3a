/*
 * Holds one shared lazy-list item lambda that draws the addition requests loading shimmer.
 */
package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object TitledListUiComposableSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        AdditionRequestsColumnShimmer()
    }
}
