/*
 * Draws a static loading placeholder: a column of shimmer bars with fixed spacers between them.
 * Two short header bars come first, then three full-width lines; the composable takes no input.
 */
package app.ixlanor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import uikit.spacerShimmer

@Composable
fun MapProjectShimmer() {

    // Used both as the column's vertical padding and as the second bar's height, so changing it
    // moves both.
    val padding = 20.dp

    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = padding
        )
    ) {
        spacerShimmer(
            width = 105.dp,
            height = 30.dp
        )
        HeightSpacer(6.dp)
        spacerShimmer(
            width = 200.dp,
            height = padding
        )
        // This larger gap separates the two header bars from the three body lines.
        HeightSpacer(40.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp
        )
        HeightSpacer(12.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp
        )
        HeightSpacer(12.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp
        )
    }
}
