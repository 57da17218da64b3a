/*
 * Draws a loading placeholder for an objects section: a title bar shimmer above a horizontally
 * scrolling row of card shimmers. ObjectsSectionShimmer is the public entry point, and it fills
 * its LazyRow through lazyRowContent, which emits the private ObjectShimmer card. All sizes are
 * fixed dp values, so the placeholder does not depend on any loaded data.
 */
package objects.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.detail.R
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
private fun ObjectShimmer() {
    // The shimmer color at 5% alpha is used only as the shadow spot color, which gives the card a
    // faint tinted elevation instead of a solid one.
    val shimmerColor = AppTheme.colors.shimmer.copy(alpha = 0.05f)
    val shape = RoundedCornerShape(10.dp)
    Column(
        modifier = Modifier
            .widthIn(min = 192.dp)
            .shadow(elevation = 12.dp, shape = shape, spotColor = shimmerColor)
            .background(AppTheme.colors.surface, shape)
            .padding(
                horizontal = 12.dp, vertical = 16.dp
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Three bars stand in for a card's heading, a wider body line and a short footer line,
        // separated by 4dp and 16dp gaps.
        spacerShimmer(width = 93.dp, height = 18.dp)
        HeightSpacer(4.dp)
        spacerShimmer(width = 186.dp, height = 16.dp)
        HeightSpacer(16.dp)
        spacerShimmer(width = 80.dp, height = 16.dp)
    }
}

@Composable
fun ObjectsSectionShimmer() {
    Column(
        modifier = Modifier
            .padding(
                vertical = 20.dp
            ), verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar uses the same dimension-resource padding as the row's contentPadding, so
        // their left edges line up.
        spacerShimmer(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.horizontal_padding)
            ), width = 113.dp, height = 23.dp
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.horizontal_padding)
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = { lazyRowContent() })
    }
}

private fun LazyListScope.lazyRowContent() {
    // The row always shows three cards, however many objects load later.
    repeat(3) {
        item { ObjectShimmer() }
    }
}
