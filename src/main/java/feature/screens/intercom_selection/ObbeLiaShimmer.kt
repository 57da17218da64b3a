/*
 * Builds a loading placeholder: the real header, then three rows that each hold two shimmer bars
 * standing in for a longer and a shorter line of text.
 */
package feature.screens.intercom_selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme2.ThemeShapes
import uikit.composition.HeightSpacer
import uikit.spacerShimmer

@Composable
fun showShimmer() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showHeader()
        // The count is fixed at three, whatever number of items later loads. Each row's 8dp spacer
        // adds to the rows' own 8dp padding, so bars in adjacent rows sit 8+8+8 = 24dp apart. The
        // first bar sits 16+8+8 = 32dp below the header text.
        repeat(3) {
            HeightSpacer(8.dp)
            showShimmerItem()
        }
    }
}

@Composable
private fun showShimmerItem() {
    // Each row is 8 + 20 + 4 + 16 + 8 = 56dp tall, and its 120dp bar sits above a narrower 100dp
    // bar.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeightSpacer(8.dp)
        spacerShimmer(
            width = 120.dp,
            height = 20.dp,
            shape = ThemeShapes.sheetShape.medium
        )
        HeightSpacer(4.dp)
        spacerShimmer(
            width = 100.dp,
            height = 16.dp,
            shape = ThemeShapes.sheetShape.medium
        )
        HeightSpacer(8.dp)
    }
}
