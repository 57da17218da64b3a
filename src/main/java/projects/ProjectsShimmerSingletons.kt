/*
 * Keeps one stored lazy-list item lambda that renders ProjectShimmerUi as the placeholder for a
 * project entry.
 */
package projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ProjectsShimmerSingletons {
    val shimmerLambda: @Composable LazyItemScope.() -> Unit = {
        shimmerContent()
    }

    @Composable
    private fun LazyItemScope.shimmerContent() {
        ProjectShimmerUi()
    }
}
