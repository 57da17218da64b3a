/*
 * Draws a loading placeholder for the payment section: a full-width bar above a fixed-height row
 * of two equal card placeholders, with 20.dp of outer padding and 16.dp between the two parts.
 */
package app.payment5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

@Composable
private fun CardsRowShimmer() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(104.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Each of the two placeholders takes weight 1f and fills the 104.dp row height, so each
        // gets half of the width left after the 4.dp gap.
        repeat(2) {
            spacerShimmer(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f),
                height = 23.dp,
                shape = ThemeShapes.sheetShape.medium
            )
        }
    }
}

@Composable
internal fun PaymentSectionShimmer() {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        spacerShimmer(
            modifier = Modifier
                .fillMaxWidth(),
            height = 23.dp
        )
        CardsRowShimmer()
    }
}
