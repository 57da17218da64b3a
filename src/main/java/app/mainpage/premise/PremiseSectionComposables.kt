/*
 * Supplies Coil slot content: an error slot that draws nothing and a placeholder that shows the
 * premise shimmer.
 */
package app.mainpage.premise

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

val errorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { result ->
    }

private val placeholderContent: @Composable () -> Unit = { PremiseSectionShimmer() }
