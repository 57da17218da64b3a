/*
 * Holds a Coil loading placeholder: the stored lambda passes each loading state to a private
 * composable that draws a shimmer.
 */
package projects

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ui.theme2.ThemeShapes
import uikit.composition.spacerShimmer

object ProjectsLoadingSingletons {
    // Placeholder shown while a project image is loading
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { loading ->
        loadingContent(loading)
    }

    @Composable
    private fun SubcomposeAsyncImageScope.loadingContent(loading: AsyncImagePainter.State.Loading) {
        // The loading state goes unused, so every load shows the same 306 by 220 dp sheet-shaped
        // shimmer.
        spacerShimmer(width = 306.dp, height = 220.dp, shape = ThemeShapes.shapes.sheet)
    }
}
