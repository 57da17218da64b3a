/*
 * Builds the loading placeholder for the services screen. ServicesShimmer stacks three Item rows
 * 8dp apart inside the caller's paddingValues. Each Item is a 106dp-tall, full-width row on the
 * theme surface colour with the medium shape. Each row holds a circular ImageShimmer on the left
 * and a column of three spacerShimmer bars.
 */
package app.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.WeightSpacer
import uikit.composition.spacerShimmer

@Composable
private fun RowScope.ImageShimmer() {
    // size comes before padding, so this element takes the full 106dp row height while its content
    // area is 90dp (106 minus 8 on each side).
    spacerShimmer(
        modifier = Modifier
            .size(106.dp)
            .align(Alignment.CenterVertically)
            .padding(8.dp),
        shape = CircleShape
    )
}

@Composable
private fun Item() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(106.dp)
            .background(AppTheme.colors.surface, ThemeShapes.medium)
    ) {
        ImageShimmer()
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(8.dp)
        ) {
            spacerShimmer(
                width = 130.dp,
                height = 14.dp
            )
            spacerShimmer(
                width = 100.dp,
                height = 12.dp
            )
            // WeightSpacer takes the height the bars leave unused, so the last bar sits at the
            // bottom of the 106dp row.
            WeightSpacer()
            spacerShimmer(
                width = 70.dp,
                height = 14.dp
            )
        }
    }
}

@Composable
fun ServicesShimmer(paddingValues: PaddingValues) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(paddingValues)
    ) {
        repeat(3) {
            Item()
        }
    }
}
