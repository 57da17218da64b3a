/*
 * Holds composable lambdas as object fields so each call site reuses one instance instead of
 * creating new ones.
 */
package app.news.compositions

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object NewsDetailedSingletons {

    val contentLambda: @Composable () -> Unit = { contentComposable() }

    @Composable
    private fun contentComposable() {}

    /**
     * Image loading slot; ignores the loading state and draws a shimmer placeholder.
     */
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { loadingComposable(it) }

    @Composable
    private fun SubcomposeAsyncImageScope.loadingComposable(state: AsyncImagePainter.State.Loading) {
        NewsImageShimmerPlaceholder()
    }
}
