/*
 * Draws a loading placeholder screen built only from shimmer blocks and spacers. PrilaRa stacks
 * two short title bars, a raised card of placeholder rows, and a wide bottom bar. DebtCell
 * supplies each row of the card. The composables take no data and hold no state.
 */
package app.prilara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
fun PrilaRa(paddingValues: PaddingValues) {
    // The horizontal 20dp padding comes first in the chain, so it sits outside the caller's
    // paddingValues and the two paddings add up on each side.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeightSpacer(height = 20.dp)
        // The two title bars are 200dp and 80dp wide, 4dp apart, so they read as a long line over
        // a short one.
        spacerShimmer(
            height = 20.dp,
            width = 200.dp,
            shape = ThemeShapes.sheet
        )
        HeightSpacer(height = 4.dp)
        spacerShimmer(
            height = 20.dp,
            width = 80.dp,
            shape = ThemeShapes.sheet
        )
        HeightSpacer(height = 20.dp)
        // Card-like container holding the shimmer rows
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = ThemeShapes.sheet,
            color = AppTheme.colors.surface,
            elevation = 4.dp,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The card holds five rows, a 1dp full-width divider line, then one more row.
                // spacedBy(16dp) places 16dp between each pair of these seven children.
                repeat(5) {
                    DebtCell()
                }
                spacerShimmer(
                    modifier = Modifier.fillMaxWidth(),
                    height = 1.dp,
                )
                DebtCell()
            }
        }
        HeightSpacer(height = 20.dp)

        // A full-width 52dp block closes the layout, 20dp below the card.
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 52.dp,
            shape = ThemeShapes.sheet
        )

    }
}

/**
 * Places a 100dp bar at the left edge and a 70dp bar at the right edge of a full-width row.
 */
@Composable
private fun DebtCell() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        spacerShimmer(
            width = 100.dp,
            height = 20.dp,
            shape = ThemeShapes.sheet
        )
        // The weighted spacer takes all leftover width, which pushes the second bar to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        spacerShimmer(
            width = 70.dp,
            height = 20.dp,
            shape = ThemeShapes.sheet
        )
    }
}
