/*
 * Builds the loading placeholder for the advantages section out of shimmer blocks stacked from top
 * to bottom: a title bar, a row of chip bars, an image block and a text block. Only
 * AdvantagesSectionShimmer can be called from outside the file, and it composes the three private
 * helpers in that fixed order with fixed gaps between them. The image block uses the same 1.7
 * ratio and size values as the gallery's images.
 */
package advantage.section.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import uikit.spacerShimmer
import uikit.composition.HeightSpacer
import res.dimens.SpacingRes

@Composable
private fun AdvantageImageShimmer() {
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.7f),
        width = dimensionResource(SpacingRes.small),
        height = 200.dp,
    )
}


@Composable
private fun AdvantageShimmer() {

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        spacerShimmer(width = 300.dp, height = 18.dp)
        HeightSpacer(height = 16.dp)
        // The text block is 18 + 16 + 4 × (12 + 4) + 12 = 110dp tall, and its last line is
        // narrower at 200dp.
        repeat(4) {
            spacerShimmer(
                modifier = Modifier.fillMaxWidth(),
                height = 12.dp
            )
            HeightSpacer(height = 4.dp)
        }
        spacerShimmer(width = 200.dp, height = 12.dp)
    }
}

@Composable
private fun AdvantagesChipsShimmer() {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Four chips of 80dp with 4dp gaps take 4 × 80 + 3 × 4 = 332dp, and the row scrolls if the
        // screen is narrower than that.
        items(4) {
            spacerShimmer(width = 80.dp, height = 12.dp)
        }


    }
}

@Composable
internal fun AdvantagesSectionShimmer() {

    // The 20dp padding on every side insets all the blocks, so the fillMaxWidth children fill only
    // the padded width.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 20.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        spacerShimmer(width = 200.dp, height = 23.dp)
        HeightSpacer(height = 12.dp)
        AdvantagesChipsShimmer()
        HeightSpacer(height = 20.dp)
        AdvantageImageShimmer()
        HeightSpacer(height = 40.dp)
        AdvantageShimmer()

    }
}
