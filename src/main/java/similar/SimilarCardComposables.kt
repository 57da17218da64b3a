/*
 * Supplies a shared placeholder for Coil subcompose images. While the painter reports a Loading
 * state, a circular shimmer is drawn in the image's slot.
 */
package similar

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import shimmer.spacerShimmer
import androidx.compose.foundation.shape.CircleShape

object SimilarCardComposables {

    /**
     * The Loading state argument is ignored. The 80dp padding comes before the square ratio, so
     * the circle sits inset within the slot.
     */
    val loadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = @Composable {
        spacerShimmer(
            modifier = Modifier
                .padding(80.dp)
                .aspectRatio(1f),
            shape = CircleShape
        )
    }  }
