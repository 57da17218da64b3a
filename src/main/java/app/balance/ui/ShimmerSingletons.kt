/*
 * Keeps shimmer loading placeholders as vals on a single object, so each placeholder is one lambda
 * instance that callers reuse. The bars and the button only differ in size, and all of them use
 * the sheet shape. The ColumnScope receiver on the two bar lambdas means they can only be called
 * inside a Column.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.appShapes
import uikit.composition.spacerShimmer

internal object ShimmerSingletons {

    /**
     * Wraps the footer shimmer in a Column with 16dp padding and 12dp spacing.
     */
    val shimmerRowLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) { FooterShimmer() }
    }
    val shimmerSmallBarLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 150.dp,
            height = 15.dp,
            shape = appShapes.sheet,
        )
    }
    val shimmerBarLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = 150.dp,
            height = 20.dp,
            shape = appShapes.sheet,
        )
    }
    val shimmerButtonLambda: @Composable () -> Unit = {
        spacerShimmer(
            width = 90.dp,
            height = 35.dp,
            shape = appShapes.sheet,
        )
    }
    /**
     * Stacks the header shimmer above the main shimmer.
     */
    val shimmerEffectLambda: @Composable () -> Unit = { Column { BalanceHeaderShimmer(); BalanceMainShimmer() } }
}
