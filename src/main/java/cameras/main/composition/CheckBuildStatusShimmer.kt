/*
 * Shows a loading placeholder for the cameras screen, made of shimmering camera cells stacked in a
 * padded column.
 */
package cameras.main.composition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.camera.CameraCellShimmer
import uikit.composition.HeightSpacer

@Composable
fun CheckBuildStatusShimmer() {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        // Each of the three cells is followed by a 32 dp spacer, so the last cell has one too.
        repeat(3) {
            CameraCellShimmer()
            HeightSpacer(32.dp)
        }
    }
}
