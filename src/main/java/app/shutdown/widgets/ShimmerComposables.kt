/*
 * Holds the shimmer body that Shimmer passes to its scaffold as content. It is a column inset by
 * the scaffold's padding, with one short title bar followed by three full-width card blocks.
 */
package app.shutdown.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composition.spacerShimmer
import ui.theme2.AppTheme

object ShimmerComposables {
    val placeholderLambda: @Composable (PaddingValues) -> Unit =
        { padding ->
            Column(Modifier.padding(padding)) {
                // The title bar is 200dp wide and 20dp tall. It has no bottom padding, so the
                // first block's own top padding sets the gap below it.
                spacerShimmer(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                        .height(20.dp)
                        .width(200.dp),
                )

                // Each of the three 120dp blocks has 20dp padding on every side, so the gap
                // between two blocks is 20 + 20 = 40dp.
                repeat(3) {
                    spacerShimmer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .height(120.dp),
                        shape = AppTheme.shapes.medium,
                    )
                }
            }
        }

    private val closeLambda: @Composable () -> Unit = { Shimmer(onCloseClick = {}) }
}
