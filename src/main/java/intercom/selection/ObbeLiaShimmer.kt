/*
 * Renders a loading placeholder: the real header followed by three placeholder rows. Each row
 * holds two brush-filled boxes, and every box is painted with the shared ShapePalette.brush.
 */
package intercom.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.BrushBox
import app.html.Spacer
import theme.ShapePalette

@Composable
internal fun shimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header()
        // Each of the three rows gets an 8 dp gap before it, and each row also pads itself by 8 dp
        // above and below, so the box groups of neighbouring rows sit 24 dp apart.
        repeat(3) {
            Spacer(8.dp)
            shimmerItem()
        }
    }
}

@Composable
private fun shimmerItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(8.dp)
        // The wider, taller box (120×20 dp) comes first, then a narrower, shorter one (100×16 dp),
        // with 4 dp between them.
        BrushBox(
            width = 120.dp,
            height = 20.dp,
            brush = ShapePalette.brush
        )
        Spacer(4.dp)
        BrushBox(
            width = 100.dp,
            height = 16.dp,
            brush = ShapePalette.brush
        )
        Spacer(8.dp)
    }
}
