/*
 * Holds Compose lambdas for image display: a placeholder shown while Coil loads an image, and a
 * private lambda that draws ImageWithMarker inside a fixed 100 dp box.
 */
package uikit.composition

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ImageWithMarkerComposables {
    /**
     * Both the scope and the loading state are ignored, so every loading phase shows the same
     * spacerShimmer content.
     */
    val loadingPlaceholderLambda: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit = { scope, state -> spacerShimmer() }

    private val imageWithMarkerLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(100.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Uses a fixed image address, a single ray at 0f and a marker offset of 0.5f on both
            // axes.
            ImageWithMarker(
                image = "https://mock_image.png",
                rays = listOf(0f),
                position = ImageMarkerOffset(0.5f,0.5f),
            )
        }

    }
}
