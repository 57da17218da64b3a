/*
 * Holds the project image's loading placeholder as one shared lambda, sized and clipped exactly
 * like the image so the shimmer fills the same frame.
 */
package project2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import uikit.composition.spacerShimmer
import ui.theme2.ThemeShapes

internal object ProjectInfoImageSingletons {
    /**
     * Both callback parameters are ignored, and the shape is applied both as a clip and as the
     * shimmer's own shape.
     */
    val loadingContent: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit =
        { _, _ -> spacerShimmer(
            modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.95f)
            .clip(ThemeShapes.sheetShape.imageShape),
            shape = ThemeShapes.sheetShape.imageShape
        ) }
}
