/*
 * Keeps composable placeholder lambdas as stored values in one object, so callers pass the same
 * instances on every recomposition. shimmerLambda draws the button placeholders inside a
 * BottomStack. paddedShimmerLambda draws a title placeholder and three radio placeholders inside
 * the caller's padding.
 */
package bills.cancelrequest.shimmer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer
import stack.BottomStack

internal object ShimmerSingletons {
    /**
     * Private; only showShimmer uses it, as the BottomStack content.
     */
    private val bottomStackLambda: @Composable ColumnScope.() -> Unit = {
        buttonsShimmer()
    }

    val shimmerLambda: @Composable () -> Unit = {
        showShimmer()
    }

    val paddedShimmerLambda: @Composable (PaddingValues) -> Unit = { padding ->
        showPaddedShimmer(padding)
    }

    @Composable
    private fun showShimmer() {
        BottomStack(
            content = bottomStackLambda
        )
    }

    @Composable
    private fun showPaddedShimmer(padding: PaddingValues) {
        val tinyPadding = 24.dp

        // The caller's padding is applied first and 20dp is added inside it.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(20.dp),
        ) {
            spacerShimmer(
                height = tinyPadding,
                width = 200.dp
            )

            HeightSpacer(32.dp)

            // Each of the three rows is followed by a 16dp spacer, including the last one.
            repeat(3) {
                radioShimmer()
                HeightSpacer(16.dp)
            }
        }
    }
}
