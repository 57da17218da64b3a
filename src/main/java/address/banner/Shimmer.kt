/*
 * Draws grey skeleton placeholders for a loading screen. The public Shimmer entry lays out a
 * square image block, then two fixed-width bars, then a banner area. The private BannersShimmer
 * chooses the banner area's layout from the current screen width.
 */
package address.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import components.ShimmerRectangle
import uikit.composition.VerticalSpacer
import ui.theme2.ThemeShapes

@Composable
private fun BannersShimmer() {
    val configuration = LocalConfiguration.current
    // Width strictly above 320dp, such as 360dp, gives one full-width 60dp bar over two 128dp
    // tiles. Exactly 320dp or narrower falls to the else branch: three stacked 60dp bars.
    if (configuration.screenWidthDp > 320) {
        ShimmerRectangle(
            Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = ThemeShapes.sheetShape.shimmer
        )
        VerticalSpacer(12.dp)
        // Both tiles use weight(1f), so they share the width left after the 8dp gap equally.
        // Inside Shimmer on a 360dp screen with no extra padding values, that is (360 − 40 − 8) /
        // 2 = 156dp each.
        Row(
            Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ShimmerRectangle(
                Modifier
                    .height(128.dp)
                    .weight(1f)
            )
            ShimmerRectangle(
                Modifier
                    .height(128.dp)
                    .weight(1f)
            )
        }
    } else {
        // Each bar is followed by a spacer, so the stack ends with a trailing 12dp gap.
        repeat(3) {
            ShimmerRectangle(
                Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                shape = ThemeShapes.sheetShape.shimmer
            )
            VerticalSpacer(12.dp)
        }
    }
}

@Composable
fun KeyImageShimmer() {
    // fillMaxWidth with aspectRatio(1f) makes the height equal to the available width, giving a
    // square.
    ShimmerRectangle(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
    )
}

@Composable
fun Shimmer(paddingValues: PaddingValues) {
    // The caller's paddingValues are applied first, then another 20dp inside them, so the two
    // insets add up.
    Column(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        KeyImageShimmer()
        VerticalSpacer(24.dp)
        // These bar widths are fixed and do not scale with the screen, unlike the full-width
        // blocks around them.
        ShimmerRectangle(
            modifier = Modifier.width(250.dp).height(50.dp)
        )
        VerticalSpacer(12.dp)
        ShimmerRectangle(
            modifier = Modifier.width(280.dp).height(30.dp)
        )
        VerticalSpacer(12.dp)
        BannersShimmer()
    }
}
