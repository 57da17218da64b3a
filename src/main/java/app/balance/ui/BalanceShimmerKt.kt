/*
 * Draws loading placeholders for a balance screen: a header bar, a main block of three repeated
 * items, and a footer cell. Every slot's content comes from lambdas stored in ShimmerSingletons,
 * and none of the functions take parameters.
 */
package app.balance.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import androidx.compose.material.Surface
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
fun BalanceHeaderShimmer() {
    val modifier = Modifier
        .padding(20.dp)
        .fillMaxWidth()
        .height(70.dp)
    // The 70 dp bar fills the width inside 20 dp padding on every side and is clipped to the sheet
    // card shape.
    spacerShimmer(modifier, shape = ThemeShapes.sheetShape.card)
}

@Composable
fun BalanceMainShimmer() {
    Column(modifier = Modifier) {
        HeightSpacer(24.dp)
        // Each item adds a 16 dp gap after its card, which is the only spacing before the next
        // item's title bar.
        repeat(3) { ShimmerItem() }
    }
}

@Composable
private fun ShimmerItem() {
    Column {
        spacerShimmer(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            width = 180.dp,
            height = 20.dp
        )
        HeightSpacer(16.dp)
        // The card's content is the same stored lambda on every repeat.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(horizontal = 20.dp),
            shape = ThemeShapes.sheetShape.card,
            color = AppTheme.colors.surface,
            elevation = 4.dp,
            content = ShimmerSingletons.shimmerRowLambda
        )
        HeightSpacer(16.dp)
    }
}

@Composable
internal fun FooterShimmer() {
    val subtitleContent = ShimmerSingletons.shimmerSmallBarLambda
    val titleContent = ShimmerSingletons.shimmerBarLambda
    val buttonContent = ShimmerSingletons.shimmerButtonLambda

    // The subtitle, title and trailing slots each get their own stored shimmer lambda.
    CommonCell(
        subtitle = subtitleContent,
        TitleField = titleContent,
        trailing = buttonContent
    )
}
