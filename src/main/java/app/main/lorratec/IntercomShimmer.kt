/*
 * Draws a full-width, 100 dp shimmer placeholder in the theme's shimmer shape, applying the
 * caller's modifier before the fixed width and height.
 */
package app.main.lorratec

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composition.spacerShimmer
import ui.theme2.ThemeShapes

@Composable
fun IntercomShimmer(modifier: Modifier) {
    spacerShimmer(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .height(100.dp),
        shape = ThemeShapes.shimmer,
    )
}
