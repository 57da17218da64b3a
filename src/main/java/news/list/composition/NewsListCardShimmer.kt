/*
 * Draws a placeholder skeleton for a news list card while content loads, built entirely from
 * spacerShimmer blocks. NewsListCardShimmer places a 36dp circle beside CardShimmer. CardShimmer
 * stacks the title lines, tag pills and image block from top to bottom with 12dp gaps. None of
 * these functions take state or hold any; each call only emits layout.
 */
package news.list.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.composition.VerticalSpacer
import components.spacerShimmer
import ui.theme2.AppTheme
import theme.shapes

@Composable
private fun CardImageShimmer() {
    // Fills the card's width at a fixed 139dp height, so the image block's size does not depend on
    // any loaded content.
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(139.dp)
    )
}

@Composable
private fun CardShimmer() {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The order here sets the visual order: title lines first, then tags, then the image.
        CardTitleShimmer()
        CardTagsShimmer()
        CardImageShimmer()
    }
}

@Composable
private fun CardTagsShimmer() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The two pills have different widths, 105dp and 49dp, and share a height and the large
        // shape from the theme.
        spacerShimmer(
            width = 105.dp,
            height = 24.dp,
            shape = shapes.large
        )
        spacerShimmer(
            width = 49.dp,
            height = 24.dp,
            shape = shapes.large
        )
    }
}

@Composable
private fun CardTitleShimmer() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 16.dp,
        )
        // Fixed 4dp spacers give the title lines tighter spacing than the 12dp used between the
        // card's sections.
        VerticalSpacer(height = 4.dp)

        spacerShimmer(
            modifier = Modifier.fillMaxWidth(),
            height = 16.dp,
        )
        VerticalSpacer(height = 4.dp)

        // The third line has a fixed 45dp width instead of filling the width, so it ends shorter
        // than the two lines above.
        spacerShimmer(
            height = 16.dp,
            width = 45.dp,
        )
    }
}

/** Loading placeholder for a news list card; draws a divider below it when [async] is true. */
@Composable
fun NewsListCardShimmer(async: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            spacerShimmer(
                height = 36.dp,
                width = 36.dp,
                shape = CircleShape
            )
            CardShimmer()
        }

        if (async) {
            // The 20dp top padding separates the divider from the bottom of the card's content.
            Divider(
                modifier = Modifier.padding(top = 20.dp),
                color = AppTheme.colors.divider
            )
        }
    }
}
