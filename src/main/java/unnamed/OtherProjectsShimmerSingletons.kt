/*
 * Holds one shared lambda that renders a project card placeholder as a lazy list item, ignoring
 * the item index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.projectcard.ProjectCardShimmer

internal class OtherProjectsShimmerSingletons {
    val shimmerItemContent: @Composable (LazyItemScope.(Int) -> Unit) = {
        ProjectCardShimmer()
    }

    companion object {
        val instance = OtherProjectsShimmerSingletons()
    }
}
