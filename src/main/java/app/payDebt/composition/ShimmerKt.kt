/*
 * Draws the loading skeleton for the debt screen. Shimmer fills the screen with the theme
 * background and places a shimmering top cell inside TopFlowBox. Below it, ContentShimmer adds 20
 * dp horizontal margins and draws a title bar followed by three item bars.
 */
package app.payDebt.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.TopFlowBox
import cell.CommonCell
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

/**
 * Spacing goes only between children, so the four rows (one title and three 70 dp items) are
 * separated by three 16 dp gaps, 48 dp in all.
 */
@Composable
fun ContentShimmer(
    paddingValues: PaddingValues,
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ShimmerTitle()
        repeat(3) { ShimmerItem() }
    }
}

/**
 * The outer column applies the padding once; ContentShimmer receives none of its own.
 */
@Composable
fun Shimmer(padding: PaddingValues) {
    // The background is drawn before the padding is applied, so it also covers the padded edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
    ) {
        TopFlowBox { TopCellShimmer() }
        ContentShimmer(PaddingValues(0.dp))
    }
}

@Composable
fun ShimmerItem() {
    spacerShimmer(
        Modifier
            .fillMaxWidth()
            .height(70.dp),
        shape = ThemeShapes.sheetShape.itemShape,
    )
}

@Composable
private fun ShimmerTitle() {
    spacerShimmer(
        Modifier
            .padding(top = 16.dp),
        width = 200.dp,
        height = 20.dp,
        shape = ThemeShapes.sheetShape.titleShape,
    )
}

/**
 * Fills the title, subtitle and trailing slots of a CommonCell with shimmer content, padded 16 dp
 * sideways and 12 dp vertically.
 */
@Composable
internal fun TopCellShimmer() {
    CommonCell(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        TitleField = ShimmerComposables.shimmerCellContent,
        subtitle = ShimmerComposables.smallShimmerCellContent,
        trailing = ShimmerComposables.wideShimmerContent,
    )
}
