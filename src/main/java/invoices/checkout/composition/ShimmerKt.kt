/*
 * Draws a loading placeholder screen made of shimmer shapes. Shimmer builds a Scaffold whose top
 * bar and content come from ShimmerSingletons. The content lambda calls ShimmerPadded, which
 * passes the scaffold's inner padding to ShimmerContent. That column lays out a banner block, the
 * table title and five placeholder rows. AccrualItem builds each row from more ShimmerSingletons
 * lambdas.
 */
package invoices.checkout.composition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cell.CommonCell
import androidx.compose.material.Scaffold
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer
import ui.theme2.ThemeShapes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

@Composable
private fun AccrualItem() {
    // Fills the cell's title, subtitle and trailing slots with shimmer bars of fixed sizes.
    CommonCell(
        TitleField = ShimmerSingletons.wideLineLambda,
        subtitle = ShimmerSingletons.narrowLineLambda,
        trailing = ShimmerSingletons.placeholderLambda,
    )
}

@Composable
fun Shimmer() {
    // System bar insets reach the content as PaddingValues, which ShimmerContent applies before
    // adding its own 20 dp.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = ShimmerSingletons.textFieldLambda,
        content = ShimmerSingletons.paddedContentLambda,
    )
}

@Composable
private fun ShimmerContent(paddings: PaddingValues) {
    Column(
        modifier = Modifier
            .padding(paddings)
            .padding(Dp(20.0f)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth().height(Dp(250.0f)),
            shape = ThemeShapes.sheetShape.shimmer,
        )
        HeightSpacer(Dp(40.0f))
        TableTitle()
        val v = Dp(16.0f)
        HeightSpacer(v)
        // Draws five rows, each followed by a 16 dp gap, so the list ends with spacing after the
        // last row.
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
