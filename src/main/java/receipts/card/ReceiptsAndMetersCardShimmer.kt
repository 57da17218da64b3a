/*
 * Shimmer placeholder that draws the card column with shimmer turned on, clipped to the given
 * shape, using FilterItem's title line counts.
 */
package receipts.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.Shape
import uikit.composition.customShimmer

@Composable
internal fun ReceiptsAndMetersCardShimmer(
    modifier: Modifier,
    shape: Shape
) {
    receiptsAndMetersCardColumn(
        modifier = modifier.customShimmer(true, shape = shape),
        lastTitleLines = FilterItem.lastTitleLines(),
        secondTitleLines = FilterItem.secondTitleLines()
    )
}
