/*
 * Draws a loading placeholder for the description section: a 300 dp title bar, four full-width
 * text lines and a shorter 200 dp closing line. It uses the same horizontal resource padding and
 * 20 dp vertical padding as showContent.
 */
package projectinfo.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.detail.ResourceIdsB
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
internal fun showShimmer() {

    Column(
        modifier =
            Modifier
                .padding(
                    horizontal = dimensionResource(ResourceIdsB.firstResourceId),
                    vertical = 20.dp,
                )
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        spacerShimmer(
            width = 300.dp,
            height = 18.dp,
        )

        HeightSpacer(16.dp)
        // Every line is followed by a 4 dp gap, including the fourth, which sits directly above
        // the 200 dp line.
        repeat(4) { _ ->
            spacerShimmer(
                modifier = Modifier.fillMaxWidth(),
                height = 12.dp,
            )
            HeightSpacer(4.dp)
        }

        spacerShimmer(
            width = 200.dp,
            height = 12.dp,
        )
    }
}
