/*
 * Provides the row tile for Shimmer as one stored lambda with a LazyItemScope receiver, so every
 * item reuses it. The tile is a 132x158dp BrushBox, clipped after sizing to 12dp rounded corners.
 */
package servicesection

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.html.BrushBox

object ServicesShimmerComposables {
    val shimmerItemLambda: @Composable LazyItemScope.() -> Unit = { ShimmerItemContent() }

    @Composable
    private fun LazyItemScope.ShimmerItemContent() {
        BrushBox(
            modifier = Modifier
                .size(132.dp, 158.dp)
                .clip(
                    shape = RoundedCornerShape(12.dp),
                )
        )
    }
}
