/*
 * Lays out a fixed arrangement of spacerShimmer blocks in a padded column: a short header bar, two
 * equal cards side by side, one full-width card and one taller full-width block.
 */
package stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.sheetShape
import uikit.composition.spacerShimmer

@Composable
fun CompanyStatsShimmer() {
    // Shared by the outer column and the row of two shimmer cards
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    // The 20dp horizontal padding applies only to the column; the row reuses the plain modifier,
    // so its cards fit inside that inset.
    Column(
        modifier
            .padding(
                start = 20.dp,
                end = 20.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        spacerShimmer(
            width = 150.dp,
            height = 22.dp,
            shape = sheetShape.small
        )


        Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both cards take weight 1f, so they split the row width left after the 12dp gap
            // evenly; on a 320dp row each gets (320 - 12) / 2 = 154dp.
            spacerShimmer(
                Modifier
                    .height(84.dp)
                    .weight(1f),
                shape = RoundedCornerShape(12.dp)
            )

            spacerShimmer(
                Modifier
                    .height(84.dp)
                    .weight(1f),
                shape = RoundedCornerShape(12.dp)
            )
        }
        // The 12dp corner radius here and on the other cards matches the rounded background of
        // BaseStatsItem.
        spacerShimmer(
            Modifier
                .height(84.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        )

        spacerShimmer(
            Modifier
                .height(120.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp)
        )


    }
}
