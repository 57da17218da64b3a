/*
 * Shows two equal-width rounded placeholder blocks side by side while service tiles load. Their
 * 94dp height and 12dp corners match the minimum size and shape of ServiceCard.
 */
package app.premium.compositions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.premium.R
import uikit.composition.spacerShimmer

@Composable
fun ServiceShimmer() {
    // The bottom padding is applied first, then the horizontal padding from the dimension
    // resource. The 8dp spacing separates the two blocks.
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = dimensionResource(R.dimen.horizontal_padding)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) on each block splits the row's width equally between the two placeholders.
        spacerShimmer(modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .weight(1f)
            .height(94.dp))

        spacerShimmer(modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .weight(1f)
            .height(94.dp))
    }
}
