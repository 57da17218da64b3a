/*
 * Produces a bitmap from the image at url, which Coil loads with Scale.FILL. The painter's current
 * load state and the context are handed to createImage, whose result is returned.
 */
package app.graphics

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale

class MarkerProjectBuilder(
    private val url: String,
) : BitmapRenderer {

    @Composable
    override fun renderBitmap(): Bitmap {
        val context = LocalContext.current
        return createImage(
            state = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(url)
                    .scale(Scale.FILL)
                    .build()
            ).state,
            context = context
        )
    }
}
