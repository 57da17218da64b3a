/*
 * Draws a loading placeholder for a card section as shimmer blocks with fixed sizes: a tall block,
 * a title bar, a divider and two body lines. It takes no parameters, so every use of it looks the
 * same.
 */
package section.card.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer
import components.spacerShimmer
import ui.theme2.AppTheme

@Composable
private fun BodyShimmer() {
    // The two 18dp lines, with 12dp gaps and 12dp padding above and below, make the body 72dp tall
    // (12 + 18 + 12 + 18 + 12).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp
        )
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 18.dp
        )
    }
}

@Composable
fun CardSectionShimmer() {
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // This 260dp block is the tallest element and takes most of the placeholder's height.
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 260.dp
        )
        HeightSpacer(12.dp)
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 22.dp
        )

        HeightSpacer(12.dp)
        // The divider sits between the title bar and the body lines, and its colour comes from the
        // app theme.
        Divider(
            color = AppTheme.colors.divider,
            modifier = Modifier
                .fillMaxWidth()
        )
        BodyShimmer()
    }
}
