/*
 * Keeps composable lambdas as properties of one object, so each lambda is created once and reused
 * as a loading placeholder. bottomStackItem draws a 56dp rounded shimmer bar, and
 * shimmerScreenPreview wraps it in a BottomStack. paddedShimmerItem draws a surface-coloured card
 * with a caption shimmer above six row shimmers.
 */
package cyteTia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import stack.BottomStack
import ui.theme2.AppTheme
import theme.sheetShape
import uikit.spacerShimmer

/**
 *Object that create UI elements one time with them being singleton
 */
internal object ShimmerSingletons {
	private val bottomStackItem: @Composable ColumnScope.() -> Unit = {
		spacerShimmer(
			modifier = Modifier
				.padding(20.dp)
				.fillMaxWidth()
				.height(56.dp),
			shape = sheetShape.medium,
		)
	}

	val shimmerScreenPreview: @Composable () -> Unit = {
		BottomStack(content = bottomStackItem)
	}

	/**
	 * Modifier order matters: the caller's padding and fixed margins come first, then clip and
	 * background, so the card is drawn inside the margins, and the 16dp inner padding comes last.
	 */
	val paddedShimmerItem: @Composable (PaddingValues) -> Unit = { padding ->

		Column(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
				.padding(padding)
				.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp)
				.clip(sheetShape.medium)
				.background(AppTheme.colors.surface)
				.padding(16.dp),
			verticalArrangement = Arrangement.spacedBy(16.dp),
		) {
			shimmerCaption()

			// Draws six placeholder rows, spaced 16dp apart by the column's arrangement.
			repeat(6) {
				shimmerItem()
			}
		}
	}

	/**
	 * Draws the primary shimmer variant and passes it an empty trailing lambda.
	 */
	private val shimmerButtonClickable: @Composable () -> Unit = {
		checkoutShimmer(isPrimary = true) {}
	}
}
