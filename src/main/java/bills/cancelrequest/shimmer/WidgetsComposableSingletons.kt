/*
 * Holds four fixed list-item lambdas: a title, a 32dp gap, a 24dp gap and a footer. Because they
 * are stored in an object, the same instances are reused across recompositions. Each stored lambda
 * forwards to a private composable that draws the item.
 */
package bills.cancelrequest.shimmer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

internal object WidgetsComposableSingletons {
    val firstItemLambda: @Composable LazyItemScope.() -> Unit = {
        showFirstItem()
    }

    @Composable
    private fun showFirstItem() {
        cancelTitle()
    }

    val secondItemLambda: @Composable LazyItemScope.() -> Unit = {
        showSecondItem()
    }

    @Composable
    private fun LazyItemScope.showSecondItem() {
        HeightSpacer(32.dp)
    }

    val thirdItemLambda: @Composable LazyItemScope.() -> Unit = {
        showThirdItem()
    }

    @Composable
    private fun LazyItemScope.showThirdItem() {
        HeightSpacer(24.dp)
    }

    val fourthItemLambda: @Composable LazyItemScope.() -> Unit = {
        showFourthItem()
    }

    @Composable
    private fun LazyItemScope.showFourthItem() {
        renderFooter()
    }

}
