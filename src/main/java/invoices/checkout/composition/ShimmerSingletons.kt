/*
 * Keeps the composable lambdas that the shimmer screen passes into Scaffold and CommonCell as
 * object fields, so every call hands over the same lambda instances. All bars share one shimmer
 * shape and differ only in width and height.
 */
package invoices.checkout.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import uikit.composition.spacerShimmer
import uikit.composition.toolBarWithTitles
import ui.theme2.ThemeShapes
import androidx.compose.ui.unit.Dp

internal object ShimmerSingletons {
    // The loading page's toolbar has no title yet (`wf.Attachment`, in no file, stood in the title's place).
    val textFieldLambda: @Composable () -> Unit = { toolBarWithTitles(title = null) }

    /**
     * Routes Scaffold's inner padding into ShimmerPadded, which reaches the private ShimmerContent
     * from outside its file.
     */
    val paddedContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues -> ShimmerPadded(paddingValues) }

    /**
     * Title bar of 250 by 18 dp; narrowLineLambda below is 80 by 14 dp for the subtitle.
     */
    val wideLineLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = Dp(250.0f),
            height = Dp(18.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }

    val narrowLineLambda: @Composable ColumnScope.() -> Unit = {
        spacerShimmer(
            width = Dp(80.0f),
            height = Dp(14.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }

    /**
     * Has no ColumnScope receiver, matching the plain composable type of the cell's trailing slot.
     */
    val placeholderLambda: @Composable () -> Unit = {
        spacerShimmer(
            width = Dp(50.0f),
            height = Dp(18.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }
}
