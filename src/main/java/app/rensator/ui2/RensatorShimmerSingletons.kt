/*
 * Renders a fixed loading placeholder: one shimmer block that fills the width inside the caller's
 * padding plus a 20dp inset, with the theme's block shape.
 */
package app.rensator.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer
import ui.theme2.AppTheme

internal object RensatorShimmerSingletons {
    val shimmerLambda: @Composable (PaddingValues) -> Unit = { shimmerContent(it) }

    @Composable
    private fun shimmerContent(padding: PaddingValues) {
        // Padding is applied before height, so the 200dp is the block's own height and the
        // paddings add to it; for example, 8dp caller padding top and bottom gives 200 + 16 + 40 =
        // 256dp in total.
        spacerShimmer(
            modifier = Modifier
                .padding(padding)
                .padding(20.dp)
                .fillMaxWidth()
                .height(200.dp),
            shape = AppTheme.shapes.blockShape,
        )
    }
}
