package app.news.compositions

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import s3.p_2

internal object NewsDetailedSingletons {

    /**
     * Stored once in the object, so every caller receives the same lambda instance.
     */
    val contentLambda: @Composable () -> Unit = { contentComposable() }

    /**
     * Renders nothing.
     */
    @Composable
    private fun contentComposable() {}

    val loadingLambda: @Composable p_2.(AsyncImagePainter.State.Loading) -> Unit =
        { loadingComposable(it) }

    @Composable
    private fun p_2.loadingComposable(state: AsyncImagePainter.State.Loading) {
        NewsImageShimmerPlaceholder()
    }
}
