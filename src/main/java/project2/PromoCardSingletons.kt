/*
 * Holds the shared placeholders for a promo card image: a default shimmer while it loads and
 * errorImagePreview if it fails. Both lambdas ignore their scope and state arguments.
 */
package project2

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import uikit.composition.spacerShimmer

internal object PromoCardSingletons {
    val loadingContent: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit =
        { _, _ -> spacerShimmer() }
    val errorContent: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Error) -> Unit =
        { _, _ -> errorImagePreview() }
}
