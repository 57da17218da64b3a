/*
 * Draws a loading placeholder for a section: two full-width shimmer bars, 23dp and then 70dp tall,
 * stacked 12dp apart and centred on the section background.
 */
package cyderia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import uikit.composition.spacerShimmer
import ui.theme2.AppTheme

@Composable
public fun PremiseSectionShimmer(paddings: PaddingValues) {
    // The background comes before the padding, so the section color also fills the caller's
    // padding area around the bars.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.sectionBackground)
            .padding(paddings),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each bar is clipped to the theme's bar shape before its height is set, and both bars
        // share the same modifier order.
        spacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.barShape)
                .height(23.dp),
        )
        spacerShimmer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.barShape)
                .height(70.dp),
        )
    }
}
