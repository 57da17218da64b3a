/*
 * Holds composable lambdas that render the empty-debt placeholder. The public lambda forwards the
 * inner padding it receives to placeholderContent.
 */
package app.payDebt.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

object EmptyPlaceholderSingletons {
    val emptyPlaceholderLambda: @Composable (PaddingValues) -> Unit =
        { innerPadding ->
            placeholderContent(innerPadding)
        }

    /**
     * Calls placeholder with zero padding, a fixed balance and a history click that does nothing.
     */
    private val emptyPlaceholderLambdaTwo: @Composable () -> Unit = {
        placeholder(
            PaddingValues(0.dp, 0.dp),
            balance = BigDecimal("100500.0"),
        ) {}
    }
}
