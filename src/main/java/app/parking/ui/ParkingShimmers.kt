/*
 * Draws loading placeholders for the parking screen as a 200 by 200 dp shimmer spacer.
 */
package app.parking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brush.BrushFactory
import uikit.composition.spacerShimmer

object ParkingShimmers {
    @Composable
    fun ParkingImageShimmer() {
        // The size is fixed, so the placeholder does not adapt to the space its parent gives it.
        spacerShimmer(
            width = 200.dp,
            height = 200.dp,
            brush = BrushFactory.shimmerBrush(),
        )
    }

    /**
     * Centers the image shimmer in a box that fills whatever space remains inside the given
     * padding.
     */
    @Composable
    fun ParkingShimmer(padding: PaddingValues) {
        Box(
            modifier =
                    Modifier
                        .padding(padding)
                        .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            ParkingImageShimmer()
        }
    }
}
