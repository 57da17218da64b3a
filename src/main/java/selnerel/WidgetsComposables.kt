/*
 * Provides two reusable composable lambdas, a themed screen title and a content slot for Coil's
 * SubcomposeAsyncImage. Both are stored as values so every use shares one instance across
 * recompositions. The image slot swaps between the loaded image, a shimmer and a fallback avatar
 * as loading progresses.
 */
package selnerel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.selnerel.AddressItem2
import app.selnerel.SelneRelStrings
import app.uikit.ComposeIconContainer
import avatars.Avatar
import avatars.AvatarSize
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import ui.theme2.AppTheme

internal object WidgetsComposables {
    val textLabelLambda: @Composable () -> Unit = { TextLabelContent() }
    val asyncImageLambda: @Composable SubcomposeAsyncImageScope.() -> Unit = { AsyncImageContent() }

    @Composable
    private fun TextLabelContent() {
        // The title string is resolved during composition, so it follows the current
        // configuration's locale.
        Text(
            text = stringResource(SelneRelStrings.billingHistoryTitle),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.title,
        )
    }

    @Composable
    private fun SubcomposeAsyncImageScope.AsyncImageContent() {
        // Success draws the loaded image and Loading shows the shimmer. Every other state, such as
        // an error or an empty state, falls through to a small avatar with the fallback icon.
        when (painter.state) {
            is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
            is AsyncImagePainter.State.Loading -> {
                imageShimmer()
            }

            else -> {
                Avatar(
                    avatarSize = AvatarSize.SMALL,
                    container = ComposeIconContainer.ResContainer(AddressItem2.fallbackIcon),
                )
            }
        }
    }
}
