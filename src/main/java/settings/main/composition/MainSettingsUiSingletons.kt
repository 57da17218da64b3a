/*
 * Keeps composable lambdas as fields of one object, so callers reuse the same instances;
 * contentLambda draws a BottomStack holding ShimmerItem.
 */
package settings.main.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import stack.BottomStack

internal object MainSettingsUiSingletons  {
    val contentLambda: @Composable () -> Unit = {
        composeContent()
    }

    @Composable
    private fun composeContent() {
        BottomStack() {
            bottomBarLambda()
        }
    }

    /**
     * Needs a ColumnScope receiver, which the BottomStack content lambda that invokes it supplies.
     */
    private val bottomBarLambda: @Composable (ColumnScope.() -> Unit) = {
        composeBottomBar()
    }

    @Composable
    private fun ColumnScope.composeBottomBar() {
        ShimmerItem()
    }
}
