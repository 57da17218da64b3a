/*
 * Supplies the loading placeholder for an async image: a shimmer of fixed 200 by 200 dp, centred
 * in a Box.
 */
package uikit.composition

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ImageWithZoomComposables {
    /**
     * The placeholder looks the same for every load, because its size and shape do not depend on
     * the image being fetched.
     */
    @Composable
    @Suppress("FunctionName")
    fun SubcomposeAsyncImageScope.LoadingPlaceholder(loading: AsyncImagePainter.State.Loading) = Box(
        contentAlignment = Alignment.Center
    ) {
        SpacerShimmer(
            width = 200F.dp,
            height = 200F.dp,
            brush = CircleShape
        )
    }
}
