/*
 * Holds two composable lambdas as object fields, so each is built once and every reference gets
 * the same instance.
 */
package bills.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import bills.BalanceResIds
import coil.compose.SubcomposeAsyncImageScope
import ui.theme2.AppTheme

object WidgetsComposableSingletons {
    val commonCellLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(BalanceResIds.commonCellTitle),
            style = AppTheme.typography.cellTitle,
            color = AppTheme.colors.primaryText,
        )
    }

    /**
     * This type fits the loading slot of Coil's SubcomposeAsyncImage. It ignores the Loading state
     * and shows the 45dp circular IconShimmer.
     */
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        IconShimmer()
    }
}
