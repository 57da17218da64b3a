package uikit.composition

import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.Image

/**
 * An image loaded from [image] that can be zoomed (1x to 5x) and moved with two fingers. Once it has
 * loaded, [background] draws with the loaded result (for example a polygon over the picture) in
 * the same zoomed box.
 */
@Composable
fun ImageWithZoom(
    image: String,
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.(AsyncImagePainter.State.Success) -> Unit = {},
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        offset += panChange
    }
    val painter = rememberAsyncImagePainter(image)
    val state = painter.state
    Box(
        modifier = modifier
            .fillMaxSize()
            .transformable(transformState)
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (state is AsyncImagePainter.State.Success) {
            Image(painter = painter, contentDescription = null, contentScale = ContentScale.Fit)
            background(state)
        } else {
            Image(painter = painter, contentDescription = null, contentScale = ContentScale.Fit)
        }
    }
}
