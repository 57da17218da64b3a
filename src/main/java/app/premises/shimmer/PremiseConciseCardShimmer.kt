/*
 * Draws a placeholder card for a premise while its data is not yet shown: a row with a round 80dp
 * shimmer block on the left and two short shimmer bars beside it. All of the card's spacing,
 * shadow, minimum size and background sit on one chained modifier.
 */
package app.premises.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

@Composable
fun PremiseConciseCardShimmer() {
    // The first padding comes before the shadow and background, so it acts as an outer margin; the
    // last padding(12.dp) comes after the background and insets the content inside the card, which
    // is at least 120dp tall.
    val rowModifier = Modifier
        .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
        .shadow(
            elevation = 12.dp,
            spotColor = AppTheme.colors.surface.copy(alpha = 0.12f),
        )
        .fillMaxWidth()
        .defaultMinSize(minHeight = 120.dp)
        .background(AppTheme.colors.cardBackground)
        .padding(12.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The circle's width and the 16dp gap are taken first, and the remaining row width goes to
        // the weighted column.
        spacerShimmer(width = 80.dp, height = 80.dp, shape = CircleShape)

        // The column is the row's only weighted child, so it fills all the width that is left; the
        // 0.7f value itself does not change that.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .defaultMinSize(minHeight = 96.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both bars stack from the top of the column, 4dp apart, even though the column is at
            // least 96dp tall.
            spacerShimmer(width = 120.dp, height = 16.dp)
            spacerShimmer(width = 100.dp, height = 16.dp)
        }
    }
}
