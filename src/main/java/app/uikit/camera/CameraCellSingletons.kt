/*
 * Holds one shared content lambda for a subcomposed async image that shows the shimmer placeholder
 * while loading or after an error, otherwise the image itself.
 */
package app.uikit.camera

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object CameraCellSingletons {
    val loadingContent: @Composable (SubcomposeAsyncImageScope.() -> Unit) = {
        when (painter.state) {
            is AsyncImagePainter.State.Loading,
            is AsyncImagePainter.State.Error -> showShimmerPlaceholder()
            else -> SubcomposeAsyncImageContent()
        }
    }
}
