/*
 * Draws a fixed placeholder of shimmering camera cells inside 20dp padding, with the same padding
 * and 32dp spacing that the builder camera list uses.
 */
package builder.cameras.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.camera.CameraCellShimmer
import uikit.composition.HeightSpacer

@Composable
fun BuilderCamerasShimmer() {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The count is always three, whatever the real number of cameras; a spacer also follows
        // the last cell.
        repeat(3) {
            CameraCellShimmer()
            HeightSpacer(32.dp)
        }
    }
}
