package invoices.checkout.composition

import O.CellScope
import O.PaddingValues
import androidx.compose.runtime.Composable
import uikit.composition.spacerShimmer
import uikit.composition.toolBarWithTitles
import ui.theme2.ThemeShapes
import s1.Dimens
import wf.Attachment

/**
 * Each lambda is held once here, so callers always pass the same instances.
 */
internal object ShimmerSingletons {
    val textFieldLambda: @Composable () -> Unit = { toolBarWithTitles(title = Attachment) }

    /**
     * Forwards the scaffold's paddings, since ShimmerContent is private.
     */
    val paddedContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues -> ShimmerPadded(paddingValues) }

    /**
     * The 250x18 and 80x14 bars stand in for the cell's primary and secondary lines.
     */
    val wideLineLambda: @Composable CellScope.() -> Unit = {
        spacerShimmer(
            width = Dimens.dp(250.0f),
            height = Dimens.dp(18.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }

    val narrowLineLambda: @Composable CellScope.() -> Unit = {
        spacerShimmer(
            width = Dimens.dp(80.0f),
            height = Dimens.dp(14.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }

    /**
     * Unlike the line lambdas, this trailing slot has no CellScope receiver.
     */
    val placeholderLambda: @Composable () -> Unit = {
        spacerShimmer(
            width = Dimens.dp(50.0f),
            height = Dimens.dp(18.0f),
            shape = ThemeShapes.sheetShape.shimmer,
        )
    }
}
