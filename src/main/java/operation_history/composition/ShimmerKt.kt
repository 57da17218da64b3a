/*
 * Draws a loading skeleton with one title bar followed by three placeholder cells, spaced 20dp
 * apart from the top. Each cell is a CommonCell whose slots are filled with the prebuilt lambdas
 * from ShimmerSingletons.
 */
package operation_history.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cell.CommonCell
import components.SpacerShimmer
import ui.theme2.ThemeShapes

@Composable
fun Shimmer(paddingValues: PaddingValues) {
    // Without fillMaxSize, the skeleton hugs the top rather than centring. The title's own 20dp
    // top padding adds to the caller's padding.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerTitle()
        // The count is fixed at three rows whatever the screen height.
        repeat(3) { ShimmerItem() }
    }
}

@Composable
private fun ShimmerItem() {
    // The slot lambdas are the same object instances on every call, so each recomposition receives
    // equal arguments.
    CommonCell(verticalAlignment = Alignment.Top, icon = ShimmerSingletons.spacerLambda, TitleField = ShimmerSingletons.commonCell200Lambda, subtitle = ShimmerSingletons.commonCell120Lambda, trailing = ShimmerSingletons.commonCell72Lambda)
}

@Composable
private fun ShimmerTitle() {
    SpacerShimmer(
        modifier = Modifier.padding(top = 20.dp),
        width = 100.dp,
        height = 20.dp,
        shape = ThemeShapes.sheetShape.rx,
    )
}
