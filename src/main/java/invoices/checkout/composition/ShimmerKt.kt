package invoices.checkout.composition

import O.Insets
import O.PaddingValues
import O.contentInsets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cell.CommonCell
import d0.Scaffold
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer
import ui.theme2.ThemeShapes
import s1.Dimens
import w0.Alignment

@Composable
private fun AccrualItem() {
    CommonCell(
        primary = ShimmerSingletons.wideLineLambda,
        secondary = ShimmerSingletons.narrowLineLambda,
        trailing = ShimmerSingletons.placeholderLambda,
    )
}

/**
 * Loading placeholder screen: a toolbar plus padded content, both passed to the scaffold as shared
 * lambdas.
 */
@Composable
fun Shimmer() {
    Scaffold(
        Insets.contentInsets,
        toolbar = ShimmerSingletons.textFieldLambda,
        content = ShimmerSingletons.paddedContentLambda,
    )
}

@Composable
private fun ShimmerContent(paddings: PaddingValues) {
    // The scaffold's insets are applied first, then a fixed 20dp margin inside them, so the
    // content is never drawn under the toolbar.
    Column(
        modifier = Modifier
            .padding(paddings)
            .padding(Dimens.dp(20.0f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth().height(Dimens.dp(250.0f)),
            shape = ThemeShapes.sheetShape.shimmer,
        )
        HeightSpacer(Dimens.dp(40.0f))
        TableTitle()
        // One value is reused so all gaps stay equal; six 16dp spacers give 96dp.
        val v = Dimens.dp(16.0f)
        HeightSpacer(v)
        // Five rows, each followed by a gap, so the last row also has space below it.
        repeat(5) {
            AccrualItem()
            HeightSpacer(v)
        }
    }
}

// Public entry to the private content, used by the scaffold content lambda.
@Composable
fun ShimmerPadded(paddings: PaddingValues) {
    ShimmerContent(paddings)
}
