/*
 * Supplies a lazy-list item lambda that draws a fixed 132 by 158 dp shimmer block with 12dp
 * rounded corners, used as a placeholder card while items are absent.
 */
package premium.services.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import uikit.composition.Shimmer

internal object ServicesShimmerComposables {

    val shimmerItemLambda: @Composable LazyItemScope.() -> Unit = { shimmerItem() }

    /**
     * The clip comes after size, so the rounding uses the final 132x158 bounds.
     */
    @Composable
    private fun LazyItemScope.shimmerItem() {
        Shimmer(
            modifier = Modifier
                .size(132.dp, 158.dp)
                .clip(RoundedCornerShape(12.dp))
        )
    }
}
