/*
 * Draws loading placeholders shaped like a list: two groups, each a header bar followed by three
 * cells with a round icon, title, subtitle and trailing bars.
 */
package selnerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import cell.CommonCell
import uikit.composition.spacerShimmer

/**
 * A 36dp circle that stands in for a cell icon; it is internal, so other code in the module can
 * reuse it.
 */
@Composable
internal fun ImageShimmer() {
    spacerShimmer(
        modifier = Modifier.size(36.dp),
        shape = CircleShape
    )
}

@Composable
internal fun Shimmer(paddingValues: PaddingValues) {
    // The caller's paddingValues are applied first, then 20dp more inside them.
    Column(
        modifier = Modifier.padding(paddingValues).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The repeats add the bars straight into the Column, giving 2 × (1 + 3) = 8 children with
        // 20dp between each.
        repeat(2) {
            spacerShimmer(width = 200.dp, height = 24.dp)

            repeat(3) {
                ShimmerCell()
            }
        }
    }
}

@Composable
private fun ShimmerCell() {
    CommonCell(
        icon = { ImageShimmer() },
        TitleField = { spacerShimmer(width = 160.dp, height = 16.dp) },
        subtitle = { spacerShimmer(width = 100.dp, height = 14.dp) },
        trailing = { spacerShimmer(width = 60.dp, height = 16.dp) }
    )
}
