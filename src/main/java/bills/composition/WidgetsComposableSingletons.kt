package bills.composition

import O.g_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import bills.BalanceResIds
import s3.p_2
import ui.theme2.AppTheme

object WidgetsComposableSingletons {
    val commonCellLambda: @Composable g_2.() -> Unit = {
        Text(
            text = stringResource(BalanceResIds.commonCellTitle),
            style = AppTheme.typography.cellTitle,
            color = AppTheme.colors.primaryText,
        )
    }

    /**
     * Shown while an image is still loading: a 45 dp circular shimmer stands in for the icon.
     */
    val loadingLambda: @Composable p_2.(AsyncImagePainter.State.Loading) -> Unit = {
        IconShimmer()
    }
}
