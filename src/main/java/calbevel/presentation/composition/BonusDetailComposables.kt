/*
 * Holds two composable lambdas as fields of a singleton, so callers can pass the same instances as
 * slot content: one fills a button row with themed label text.
 */
package calbevel.presentation.composition

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import res.BonusStrings
import ui.theme2.AppTheme

object BonusDetailComposables {

    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(BonusStrings.PARTNER_VISIT),
            color = AppTheme.colors.buttonText,
            style = AppTheme.typography.button,
        )
    }

    /**
     * Shows ImageShimmer while the async image is loading.
     */
    val loadingPlaceholderLambda: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
        {
            ImageShimmer()
        }
}
