/*
 * Draws a loading placeholder of five stacked blocks, 32dp apart, with 20dp side padding and 24dp
 * top and bottom padding. Each block is a 200 by 23dp title bar followed by two contact rows, 24dp
 * and 16dp below it. Each contact row is a 36dp circle, a 12dp gap and a 20dp-tall bar.
 */
package selreza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
private fun CompanyRequisiteItemShimmer() {
    Column(
        content = {
            spacerShimmer(
                width = 200.dp,
                height = 23.dp
            )
            HeightSpacer(24.dp)
            ContactShimmer()
            HeightSpacer(16.dp)
            ContactShimmer()
        }
    )
}

@Composable
private fun ContactShimmer() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        spacerShimmer(
            width = 36.dp,
            height = 36.dp,
            shape = CircleShape
        )
        WidthSpacer(12.dp)
        // weight(1f) is available because this runs in the Row's scope; the bar fills the width
        // left after the 36dp circle and the 12dp gap.
        spacerShimmer(
            height = 20.dp,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun SelreZaShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
        content = {
            repeat(5) {
                CompanyRequisiteItemShimmer()
            }
        }
    )
}
