/*
 * Holds the composable lambdas that the news card passes to Coil's image slots and to the title's
 * inline content. They are stored as vals, so the same instances are reused on every composition.
 * Each lambda forwards to a private composable: loading shows a shimmer, an error shows a themed
 * image stub, and the title slot draws a small round icon.
 */
package news.list.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import dimens.DimenIds
import ui.theme2.AppTheme
import uikit.composition.ImageStub
import uikit.composition.spacerShimmer

object NewsListCardComposables {

    /**
     * Text calls this with the inline content's alternate text string.
     */
    val titleLambda: @Composable (String) -> Unit = { titleContent(it) }
    val loadingLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { loadingPlaceholder(this, it) }
    val errorLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        { errorContent(this, it) }

    @Composable
    private fun loadingPlaceholder(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Loading) {
        spacerShimmer()
    }

    @Composable
    private fun errorContent(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State.Error) {
        ImageStub(backgroundColor = AppTheme.colors.divider, tint = AppTheme.colors.placeholderEnd)
    }

    @Composable
    private fun titleContent(contentDescription: String) {
        // The background is applied before the padding, so the circle covers the full 20 dp. The
        // icon is inset 4 dp on each side, leaving 12 dp for the icon itself.
        Icon(
            painter = painterResource(DimenIds.marginRes),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .background(color = AppTheme.colors.surface, shape = CircleShape)
                .padding(all = 4.dp),
            tint = AppTheme.colors.iconTint,
        )
    }

}
