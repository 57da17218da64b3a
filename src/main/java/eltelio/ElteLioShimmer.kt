/*
 * Draws a loading placeholder made of five shimmer blocks stacked 16 dp apart. Each block has a
 * fixed 200 dp bar above a full-width bar, both 18 dp tall and 8 dp apart.
 */
package eltelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
private fun CompanyRequisiteItemShimmer() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        spacerShimmer(
            width = 200.dp,
            height = 18.dp,
        )
        HeightSpacer(height = 8.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp,
        )
    }
}

@Composable
internal fun ElteLioShimmer(paddingValues: PaddingValues) {
    Column(
        modifier =
            Modifier
                .padding(paddingValues)
                .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row count is fixed at five and does not depend on how many items later load.
        repeat(5) {
            CompanyRequisiteItemShimmer()
        }
    }
}
