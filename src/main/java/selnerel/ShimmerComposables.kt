/*
 * Holds shimmer placeholder lambdas stored once as values, so callers pass the same instances on
 * every recomposition. Each lambda delegates to a private composable that draws one fixed-size
 * shimmer block. The title and subtitle variants run in CellScope.
 */
package selnerel

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer
import uikit.layout.CellScope

internal object ShimmerComposables {
    val shimmerPlaceholder: @Composable () -> Unit = { ShimmerPlaceholderContent() }
    val shimmerCellTitle: @Composable CellScope.() -> Unit = { ShimmerTitleContent() }
    val shimmerCellSubtitle: @Composable CellScope.() -> Unit = { ShimmerSubtitleContent() }
    val shimmerAmount: @Composable () -> Unit = { ShimmerAmountContent() }

    @Composable
    private fun ShimmerPlaceholderContent() {
        imageShimmer()
    }

    @Composable
    private fun CellScope.ShimmerTitleContent() {
        // At 200 by 18dp this is the widest block, with the subtitle below at 150 by 14dp.
        spacerShimmer(
            width = 200.dp,
            height = 18.dp,
        )
    }

    @Composable
    private fun CellScope.ShimmerSubtitleContent() {
        spacerShimmer(
            width = 150.dp,
            height = 14.dp,
        )
    }

    @Composable
    private fun ShimmerAmountContent() {
        // At 75 by 18dp this shares the title height, so an amount lines up with a title row.
        spacerShimmer(
            width = 75.dp,
            height = 18.dp,
        )
    }
}
