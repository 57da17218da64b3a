/*
 * Draws a placeholder for the full premise card: a large centered circular shimmer, three
 * left-aligned bars, a divider and a final bar, all stacked in one column. The card has a faint
 * shadow and the theme card background. There is no padding inside the background, so each child
 * sets its own spacing.
 */
package app.premises.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ui.theme2.AppTheme
import uikit.composition.spacerShimmer

@Composable
fun PremiseFullCardShimmer() {
    // The padding comes before the shadow and background, so it acts as a margin around the card;
    // the shadow here is fainter (alpha 0.05) than on the concise card.
    val rowModifier = Modifier
        .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
        .shadow(
            elevation = 12.dp,
            spotColor = AppTheme.colors.surface.copy(alpha = 0.05f),
        )
        .fillMaxWidth()
        .background(AppTheme.colors.cardBackground)

    // The column has no fixed height, so it wraps its children and SpaceBetween leaves no extra
    // gaps between them.
    Column(
        modifier = rowModifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The only centered child is this 200dp circle, with 8dp above it; the blocks after it are
        // aligned to the start.
        spacerShimmer(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally),
            200.dp,
            200.dp,
            CircleShape,
        )
        // Each bar starts 16dp in, which matches the divider's 16dp side inset below.
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            60.dp,
            16.dp,
        )
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, bottom = 12.dp),
            120.dp,
            25.dp,
        )
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            60.dp,
            16.dp,
        )
        // The padding comes after fillMaxWidth, so the 1dp line is drawn 16dp in from each side,
        // with 12dp of space above and below it.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppTheme.colors.divider,
            thickness = 1.dp,
        )

        // This last bar, 150dp by 18dp, closes the card below the divider.
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            150.dp,
            18.dp,
        )
    }
}
