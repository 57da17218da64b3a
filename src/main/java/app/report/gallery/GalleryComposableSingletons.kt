/*
 * Holds a composable lambda that shows a shimmer placeholder while an async image is loading or
 * has failed, and the image content otherwise.
 */
package app.report.gallery

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import s3.p_2
import uikit.composition.spacerShimmer

internal object GalleryComposableSingletons {
    val galleryImageLambda: @Composable p_2.() -> Unit = {
        this.drawImageState()
    }

    @Composable
    fun p_2.drawImageState() {
        // Loading and Error share the same shimmer; every other painter state falls to the else
        // branch and renders SubcomposeAsyncImageContent.
        when (i().B()) {
            is AsyncImagePainter.State.Loading,
            is AsyncImagePainter.State.Error -> {
                spacerShimmer(
                    Modifier.f()
                )
            }
            else -> SubcomposeAsyncImageContent()
        }
    }
}
