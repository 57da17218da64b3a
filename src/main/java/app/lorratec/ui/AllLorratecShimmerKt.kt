/*
 * Draws the loading placeholder for the intercom section: a title bar, then three skeleton cells.
 * Each cell is an image-sized block followed by two text bars, built from the uikit shimmer
 * helpers.
 */
package app.lorratec.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
fun AllLorratecSectionShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        spacerShimmer(width = 200.dp, height = 24.dp)

        // Always draws three cells, however many intercoms later load.
        repeat(3) {
            ShimmerCell()
        }
    }
}

@Composable
private fun ShimmerCell(){
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The full-width, 200.dp-high block takes the medium sheet shape, and the bars below it
        // are separated by fixed 12.dp and 4.dp gaps.
        ShimmerPlaceholder()

        HeightSpacer(12.dp)

        spacerShimmer(width = 200.dp, height = 24.dp)

        HeightSpacer(4.dp)

        spacerShimmer(width = 100.dp, height = 16.dp)
    }
}

@Composable
private fun ShimmerPlaceholder(){
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        shape = ThemeShapes.sheetShape.medium
    )
}
