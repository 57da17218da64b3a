package app.payDebt.composition

import O.g_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

/**
 * Fixed-size shimmer placeholders exposed as composable slot lambdas; the cell variants need a g_2
 * receiver.
 */
internal object ShimmerComposables {

	val shimmerCellContent: @Composable g_2.() -> Unit = {
		createShimmerCell()
	}

	val smallShimmerCellContent: @Composable g_2.() -> Unit = {
		createSmallShimmerCell()
	}

	val shimmerContent: @Composable () -> Unit = {
		createShimmerContent()
	}

	val wideShimmerContent: @Composable () -> Unit = {
		createWideShimmer()
	}

	@Composable
	private fun g_2.createShimmerCell() {
		spacerShimmer(
			width = 160.dp,
			height = 20.dp,
			brush = ThemeShapes.sheetShape.placeholder()
		)
	}

	@Composable
	private fun g_2.createSmallShimmerCell() {
		spacerShimmer(
			width = 100.dp,
			height = 25.dp,
			brush = ThemeShapes.sheetShape.placeholder()
		)
	}

	@Composable
	private fun createWideShimmer() {
		// A 50.dp radius exceeds half of the 35.dp height, so corners clamp to 17.5.dp and both
		// ends are fully round.
		spacerShimmer(
			width = 100.dp,
			height = 35.dp,
			brush = RoundedCornerShape(50.dp)
		)
	}

	@Composable
	private fun createShimmerContent() {
		showTopCellShimmer()
	}
}
