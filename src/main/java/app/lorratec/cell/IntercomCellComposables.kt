/*
 * Keeps composable content for intercom cells as lambdas on a singleton object. An async image
 * slot shows a shimmer placeholder instead of the image while it is loading or has failed, and a
 * private column shows sample titles.
 */
package app.lorratec.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

internal object IntercomCellComposables {

    @Composable
    private fun SubcomposeImageContent(scope: SubcomposeAsyncImageScope) {
        // Loading and Error both fall back to ShimmerPlaceholder, so a failed image keeps showing
        // the placeholder; every other state draws the painter's content.
        when (scope.painter.state) {
            is AsyncImagePainter.State.Loading,
            is AsyncImagePainter.State.Error -> ShimmerPlaceholder()

            else -> scope.SubcomposeAsyncImageContent()
        }
    }

    @Composable
    private fun TitleRowContent() {
        Column {
            IntercomTitle(title = "Очень длинное название", false)
            // The same text repeated five times gives a much longer title next to the short one.
            IntercomTitle(title = "Очень длинное название".repeat(5), false)
        }
    }

    /**
     * The receiver scope of this extension lambda is passed on to SubcomposeImageContent.
     */
    val subcomposeImageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeImageContent(this) }
    private val titleRowContent: @Composable () -> Unit = { TitleRowContent() }
}
