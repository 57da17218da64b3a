/*
 * Supplies a Coil subcompose loading slot that draws KeyImageShimmer while an image painter is
 * still loading.
 */
package app.obvabex.composition

import address.banner.KeyImageShimmer
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object ApplicationKeysComposables {
    val loadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        KeyImageShimmer()
    }
}
