/*
 * Draws a centered 200 by 200 dp shimmer block as the placeholder shown in the image viewer.
 */
package app.imageviewer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uikit.spacerShimmer

@Composable
fun ImageShimmer() {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // The 20 dp padding surrounds the block, so the placeholder takes 240 dp per side inside
        // the box.
        spacerShimmer(
            modifier = Modifier.padding(20.dp),
            width = 200.dp,
            height = 200.dp,
            shape = W.h_2.f()
        )
    }
}
