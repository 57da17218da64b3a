/*
 * Draws a loading placeholder as a full-width row, 48 dp high, holding two shimmer blocks of equal
 * width with the theme's small corner shape.
 */
package app.cameras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import mainpage.Spacing
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

@Composable
fun Shimmer() {
    // Start and end padding come from Spacing.medium, and the bottom padding is a fixed 16 dp. The
    // two blocks are 6 dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(Spacing.medium),
                top = 0.dp,
                end = dimensionResource(Spacing.medium),
                bottom = 16.dp
            )
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 1f each, the blocks split the width left after the 6 dp gap. For example, a
        // 300 dp inner width gives each block 147 dp.
        spacerShimmer(modifier = Modifier.fillMaxHeight().weight(1f), shape = AppTheme.shapes.small)
        spacerShimmer(modifier = Modifier.fillMaxHeight().weight(1f), shape = AppTheme.shapes.small)
    }
}
