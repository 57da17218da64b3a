/*
 * Draws a loading placeholder for the service search screen. It shows a column of two rows, and
 * each row is a round 48dp shimmer block beside two stacked shimmer bars.
 */
package servicesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import uikit.composition.spacerShimmer

@Composable
fun ServiceSearchShimmer(
    paddingValues: PaddingValues,
) {
    // The 20dp horizontal padding and the caller's padding values are both applied, so the two
    // insets add up. The rows sit 12dp apart.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Exactly two placeholder rows are drawn, whatever the result count turns out to be.
        repeat(2) {
            ServicesShimmerItem()
        }
    }
}

@Composable
private fun ServicesShimmerItem() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        spacerShimmer(width = 48.dp, height = 48.dp, shape = CircleShape)
        WidthSpacer(width = 4.dp)
        Column {
            // fillMaxWidth stretches this bar across the width left in the Row after the 48dp
            // circle and the 4dp gap. The second bar stays at 100dp.
            spacerShimmer(
                modifier = Modifier
                    .fillMaxWidth(),
                height = 18.dp,
            )
            HeightSpacer(height = 4.dp)
            spacerShimmer(
                width = 100.dp,
                height = 18.dp,
            )
        }
    }
}
