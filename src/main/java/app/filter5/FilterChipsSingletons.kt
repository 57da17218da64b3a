/*
 * Provides one shared composable lambda for lazy-list items that draws a single shimmer
 * placeholder pill, 70 dp wide and 30 dp tall, with CircleShape corners and 4 dp of padding above
 * and below.
 */
package app.filter5

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer

/**
 * Because the lambda is held in an object, every caller reuses the same instance instead of
 * building a new one on each use.
 */
internal object FilterChipsSingletons {

    // Placeholder item shown while the filter chips are loading
    val chipsLambda: @Composable LazyItemScope.() -> Unit = {

        val chipsVertPadding: Dp = 4.dp

        val wCircle: Dp = 30.dp
        val wText: Dp = 70.dp

        val padChips: Modifier = Modifier.padding(
            vertical = chipsVertPadding
        )

        spacerShimmer(
            modifier = padChips,
            width = wText,
            height = wCircle,
            shape = CircleShape,
        )
    }
}
