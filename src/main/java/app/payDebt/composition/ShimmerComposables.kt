/*
 * Supplies fixed-size shimmer placeholders as composable slot lambdas, each delegating to one
 * private function. Two cell variants need a ColumnScope receiver and use the theme's placeholder
 * shape. The other two take no receiver: one is a pill-shaped shimmer and one reuses
 * TopCellShimmer. All sizes are hard-coded in dp.
 */
package app.payDebt.composition

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

/**
 * Fixed-size shimmer placeholders exposed as composable slot lambdas; the cell variants need a ColumnScope
 * receiver.
 */
internal object ShimmerComposables {

	val shimmerCellContent: @Composable ColumnScope.() -> Unit = {
		createShimmerCell()
	}

	val smallShimmerCellContent: @Composable ColumnScope.() -> Unit = {
		createSmallShimmerCell()
	}

	val shimmerContent: @Composable () -> Unit = {
		createShimmerContent()
	}

	val wideShimmerContent: @Composable () -> Unit = {
		createWideShimmer()
	}

	@Composable
	private fun ColumnScope.createShimmerCell() {
		// A 160×20 dp bar, wider and shorter than the 100×25 dp small cell below.
		spacerShimmer(
			width = 160.dp,
			height = 20.dp,
			shape = ThemeShapes.sheetShape.placeholder
		)
	}

	@Composable
	private fun ColumnScope.createSmallShimmerCell() {
		spacerShimmer(
			width = 100.dp,
			height = 25.dp,
			shape = ThemeShapes.sheetShape.placeholder
		)
	}

	@Composable
	private fun createWideShimmer() {
		// The 50 dp corner radius is larger than half the 35 dp height, giving fully rounded ends
		// unlike the cell placeholders.
		spacerShimmer(
			width = 100.dp,
			height = 35.dp,
			shape = RoundedCornerShape(50.dp)
		)
	}

	@Composable
	private fun createShimmerContent() {
		// This delegates entirely to TopCellShimmer.
		TopCellShimmer()
	}
}
