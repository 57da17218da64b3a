/*
 * Draws the loading placeholder for the lorratec section: a header bar, then three stacked cells,
 * each a full-width block and two bars, all drawn with BrushBox.
 */
package app.lorratec.ui

import app.html.BrushBox
import app.html.VerticalSpacer
import app.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AllLorratecSectionShimmer() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Same 200 by 24 size as the title bar inside each cell.
        BrushBox(
            width = 200.dp,
            height = 24.dp
        )

        // The cell count is fixed at three, whatever number of lorratec later arrives.
        repeat(3) {
            ShimmerCell()
        }
    }
}

@Composable
private fun ShimmerCell() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Order sets the layout: a 200dp block, 12dp gap, a 24dp bar, 4dp gap, then a 16dp bar.
        ShimmerPlaceholder()

        VerticalSpacer(12.dp)

        BrushBox(
            width = 200.dp,
            height = 24.dp
        )

        VerticalSpacer(4.dp)

        BrushBox(
            width = 100.dp,
            height = 16.dp
        )
    }
}

@Composable
private fun ShimmerPlaceholder() {
    // Width comes from fillMaxWidth, so only the height is fixed; corner shape is taken from
    // spacing.medium.
    BrushBox(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        shape = spacing.medium
    )
}
