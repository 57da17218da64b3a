/*
 * Draws a placeholder card while data loads. It is a Column with the same shadow, surface
 * background and divider styling as similarCard, holding shimmer blocks of fixed sizes in place of
 * real content. It takes no parameters and holds no state, so every placeholder looks the same.
 */
package similar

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
import composition.spacerShimmer
import ui.theme2.AppTheme

@Composable
fun similarCardShimmer() {
    // There is no top padding here, unlike the 20dp on every side of similarCard, and no click
    // handling.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
            .shadow(elevation = 12.dp, spotColor = AppTheme.colors.textSecondary.copy(alpha = 0.05f))
            .fillMaxWidth()
            .background(AppTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A centered 200dp circle stands in for the image, unlike the real card's full-width 260dp
        // picture.
        spacerShimmer(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally),
            width = 200.dp,
            height = 200.dp,
            shape = CircleShape,
        )
        // Left-aligned bars of fixed widths follow, each indented 16dp like the card's text.
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            width = 60.dp,
            height = 16.dp
        )
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 2.dp, bottom = 12.dp),
            width = 120.dp,
            height = 25.dp
        )
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            width = 60.dp,
            height = 16.dp
        )
        // Uses the same padding, color and thickness as the divider in similarCard, so the line
        // sits where the loaded card's does.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppTheme.colors.divider,
            thickness = 1.dp,
        )
        spacerShimmer(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 12.dp),
            width = 150.dp,
            height = 18.dp
        )
    }
}
