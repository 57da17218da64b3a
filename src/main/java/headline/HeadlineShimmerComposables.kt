/*
 * Provides the placeholder shown in place of the headline section while it loads. A single column
 * uses the real headline's padding, spacing and alignment, and stacks shimmer bars where the
 * address, title, author row and description appear, with a real divider between them. The content
 * is stored as a LazyItemScope lambda so it can be handed straight to item().
 */
package headline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.appShapes
import uikit.composition.spacerShimmer

internal object HeadlineShimmerComposables {

    // Placeholder item shown while the headline section is loading.
    internal val shimmerItem: @Composable (LazyItemScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A 100x16 bar with small corners stands in for the one-line address row.
            spacerShimmer(
                width = 100.dp,
                height = 16.dp,
                shape = appShapes.small
            )
            Divider()
            // A 250x50 bar with medium corners stands in for the title.
            spacerShimmer(
                width = 250.dp,
                height = 50.dp,
                shape = appShapes.medium
            )
            // A 200x20 bar stands in for the company and date row.
            spacerShimmer(
                width = 200.dp,
                height = 20.dp,
                shape = appShapes.small
            )
            // A full-width 70dp bar stands in for the description text.
            spacerShimmer(
                modifier = shortAddressShimmerModifier,
                shape = appShapes.medium
            )
        }
    }

    /**
     * This is declared after shimmerItem, but the lambda reads it only when composed, which
     * happens after the object has finished initializing.
     */
    private val shortAddressShimmerModifier = Modifier
        .fillMaxWidth()
        .height(70.dp)
}
