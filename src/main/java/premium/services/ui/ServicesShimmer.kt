/*
 * Draws a loading placeholder: a full-width shimmer bar above a horizontally scrolling row of
 * three shimmer items, on the theme background and inset by the caller's paddings.
 */
package premium.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import app.premise7.LayoutIds
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer
import uikit.composition.spacerShimmer

@Composable
fun ServicesShimmer(
    paddings: PaddingValues
) {
    // The same dimension sets the bar's side padding and the row's content padding, so both start
    // at the same inset.
    val padding = dimensionResource(LayoutIds.DIVIDER_LAYOUT)
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(paddings)
    ) {
        spacerShimmer(
            modifier = Modifier
                .padding(horizontal = padding)
                .fillMaxWidth(),
            height = 23.dp,
            shape = AppTheme.shapes.medium,
        )
        VerticalSpacer(height = 12.dp)
        // contentPadding insets the first and last items while still letting items scroll into the
        // edge area.
        LazyRow(
            contentPadding = PaddingValues(horizontal = padding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                addShimmerItems()
            },
        )
    }
}

// Three placeholder items for the shimmer row.
private fun LazyListScope.addShimmerItems() {
    // Each pass adds one item with the same shared content, giving three identical placeholders
    // 8.dp apart.
    repeat(3) {
        item(content = ServicesShimmerComposables.shimmerItemLambda)
    }
}
