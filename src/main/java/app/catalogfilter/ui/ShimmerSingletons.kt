/*
 * Composable lambdas for loading placeholders: an item skeleton of two bars, a chips placeholder
 * and a set of pill shapes for a flow row. As vals of an object, each lambda is created once and
 * the same instance is handed to every caller. The opt-in covers the experimental FlowRowScope
 * receiver.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
package app.catalogfilter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

object ShimmerSingletons {
    /**
     * Item skeleton: a full-width 18 dp bar above a 52 dp bar, with a 17 dp gap between them.
     */
    val shimmerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(17.dp),
            horizontalAlignment = Alignment.Start
        ) {
            spacerShimmer(
                modifier = Modifier.fillMaxWidth(),
                height = 18.dp
            )
            spacerShimmer(
                modifier = Modifier.fillMaxWidth(),
                height = 52.dp
            )
        }
    }

    /**
     * Delegates to ChipsShimmer, so it can be used as lazy-list item content.
     */
    val placeholderLambda: @Composable LazyItemScope.() -> Unit = {
        ChipsShimmer()
    }

    val flowRowLambda: @Composable FlowRowScope.() -> Unit = {
        for(n in 0 until 10) {
            // Runs ten times. Each 70×30 dp bar uses CircleShape, which gives it fully rounded
            // ends. The 4 dp vertical padding keeps wrapped rows apart.
            spacerShimmer(
                modifier = Modifier.padding(vertical = 4.dp),
                width = 70.dp,
                height = 30.dp,
                shape = CircleShape
            )
        }
    }

}
