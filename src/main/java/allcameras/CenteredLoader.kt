package allcameras

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.loader.loader

/** A camera section's spinner while its cameras load (all cameras, search, favourites). Written from its calls: no file held it. */
@Composable
internal fun CenteredLoader() {
    Box(Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        loader()
    }
}
