/*
 * Holds the composable pieces of the loading placeholder: a bottom bar with button placeholders
 * and a body of radio-row placeholders laid out inside the scaffold padding. Keeping them as vals
 * of a single object creates each lambda once, so the same instances are handed to layouts on
 * every recomposition.
 */
package payway.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import stack.BottomStack
import shimmer.spacerShimmer

internal object ShimmerComposables {
    /**
     * This is private and reached only through shimmerLambda, which wraps it in a BottomStack.
     */
    private val bottomStackShimmerLambda: @Composable ColumnScope.() -> Unit = { buttonsShimmer() }

    val buttonShimmerLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            Modifier
                .fillMaxWidth()
                .height(44.dp),
        )
    }

    val shimmerLambda: @Composable () -> Unit = { BottomStack(content = bottomStackShimmerLambda) }

    /**
     * The scaffold's padding is applied first and a fixed 20dp on every side is added inside it.
     */
    val paddingLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Always three placeholder rows, regardless of how many payment types eventually load.
            repeat(3) {
                radioShimmer()
            }
        }
    }
}
