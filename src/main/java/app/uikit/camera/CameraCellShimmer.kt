/*
 * Supplies shimmer placeholders for camera content: CameraCellShimmer stacks a full-width 200 dp
 * block, a 200 by 28 dp bar and a 100 by 16 dp bar, aligned top-start with 12 and 4 dp gaps, while
 * showShimmerPlaceholder fills whatever space it is given with one shimmer block.
 */
package app.uikit.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.themeShapes
import uikit.composition.HeightSpacer
import uikit.composition.spacerShimmer

@Composable
fun CameraCellShimmer() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    spacerShimmer(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        shape = themeShapes.shimmer
    )

    HeightSpacer(12.dp)

    spacerShimmer(
        width = 200.dp,
        height = 28.dp,
        shape = themeShapes.shimmer
    )

    HeightSpacer(4.dp)

    spacerShimmer(
        width = 100.dp,
        height = 16.dp,
        shape = themeShapes.shimmer
    )

    // The trailing spacer counts toward the wrapped height, so the cell totals 200 + 12 + 28 + 4 +
    // 16 + 32 = 292 dp.
    HeightSpacer(32.dp)
}

/**
 * The shimmer a camera image shows while it loads (or failed to): fills the image's place.
 */
@Composable
fun showShimmerPlaceholder() = spacerShimmer(
    modifier = Modifier.fillMaxSize(),
    shape = themeShapes.shimmer
)
