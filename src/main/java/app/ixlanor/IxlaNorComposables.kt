/*
 * Holds a Coil success-slot lambda that redraws the loaded image, tinted with the theme's image
 * tint.
 */
package app.ixlanor

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ui.theme2.AppTheme

object IxlaNorComposables {

    val successContent: @Composable (SubcomposeAsyncImageScope) -> Unit = @Composable { scope ->
        if (scope.painter.state is AsyncImagePainter.State.Success) {
            Image(
                painter = scope.painter,
                contentDescription = scope.contentDescription,
                colorFilter = ColorFilter.tint(AppTheme.colors.imageTint)
            )
        }
    }
}
