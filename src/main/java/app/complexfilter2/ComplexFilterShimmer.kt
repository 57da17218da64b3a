/*
 * Draws a loading placeholder of three shimmer rows, each a 48 dp circle beside a text bar,
 * separated by dividers. The caller's padding is applied first, then a fixed 16 dp horizontal and
 * 20 dp vertical inset.
 */
package app.complexfilter2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import uikit.composition.spacerShimmer
import uikit.composition.WidthSpacer

@Composable
fun ComplexFilterShimmer(
    padding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding)
            .padding(
                horizontal = 16.dp,
                vertical = 20.dp,
            ),
    ) {
        // The index runs from 0 to 2, so showDivider is true for 0 and 1 and false for 2, which
        // gives two dividers between the three rows.
        repeat(times = 3) {
            // no divider after the last item
            ComplexFilterItemShimmer(showDivider = it + 1 != 3)
        }
    }
}

@Composable
private fun ComplexFilterItemShimmer(showDivider: Boolean) {
    Column {
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            spacerShimmer(
                width = 48.dp,
                height = 48.dp,
                shape = CircleShape
            )
            WidthSpacer(width = 12.dp)
            // weight(1f) lets the bar take whatever width is left after the circle and the 12 dp
            // spacer.
            spacerShimmer(Modifier.weight(1f), height = 20.dp)
        }
        if (showDivider) ComplexFilterDivider()
    }
}
