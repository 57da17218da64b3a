/*
 * Draws a loading placeholder for the bonus list while real data is absent. ListBonusesShimmer
 * stacks three Item rows in a padded column, and each Item pairs a circular image placeholder with
 * a column of three text-line placeholders. Everything is fixed layout with no state or input
 * beyond the outer padding.
 */
package bonuslist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.VerticalSpacer
import uikit.composition.spacerShimmer

@Composable
private fun RowScope.ImageShimmer() {
    // Padding comes after width, so the 8 dp is taken out of the 106 dp rather than added to it,
    // leaving 90 dp across for the circle.
    spacerShimmer(
        Modifier
            .width(106.dp)
            .align(Alignment.CenterVertically)
            .padding(8.dp),
        shape = CircleShape,
    )
}
@Composable
private fun Item() {
    // The row's 106 dp height equals the image placeholder's width, so the circle area is square
    // within the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(106.dp)
            .background(
                color = AppTheme.colors.shimmer,
                shape = ThemeShapes.sheetShape.medium
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        ImageShimmer()

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            spacerShimmer(
                width = 130.dp,
                height = 14.dp
            )
            spacerShimmer(
                width = 100.dp,
                height = 12.dp
            )
            // Column spacing still applies around this spacer, so the gap before the last line is
            // its own height plus 4 dp on each side.
            VerticalSpacer()
            spacerShimmer(
                width = 70.dp,
                height = 14.dp
            )
        }
    }
}
@Composable
fun ListBonusesShimmer(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is fixed at three whatever the size of the data that later loads.
        repeat(3) {
            Item()
        }
    }
}
