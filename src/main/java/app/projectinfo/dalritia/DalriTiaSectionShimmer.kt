/*
 * Draws a loading skeleton as a padded column with 8dp gaps. It holds a 178dp full-width block, a
 * 36dp bar and a row of two equal 128dp placeholders.
 */
package app.projectinfo.dalritia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import uikit.R
import uikit.composition.spacerShimmer
import uikit.theme.appShapes

@Composable
fun DalriTiaSectionShimmer() {
    // The padding is applied before fillMaxWidth, so it acts as an outer margin and the content
    // fills the width left inside it.
    val shimmerModifier = Modifier
        .padding(horizontal = dimensionResource(R.dimen.horizontal_padding), vertical = 20.dp)
        .fillMaxWidth()

    Column(
        modifier = shimmerModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 178.dp,
        )

        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 36.dp,
            shape = appShapes.medium,
        )

        // Cards Row shimmer
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // Each placeholder has weight 1, so both split what remains after the single 7dp gap.
            repeat(2) {
                // Two cards
                spacerShimmer(
                    modifier = Modifier.weight(1f),
                    height = 128.dp,
                    shape = appShapes.medium,
                )
            }
        }
    }
}
