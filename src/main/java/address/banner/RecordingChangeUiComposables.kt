/*
 * Keeps composable UI blocks for a recording cell as stored lambda values, so callers pass one
 * shared instance instead of building a new lambda at each call site. Most of the public lambdas
 * only call a private composable here. That composable takes its colors and typography from
 * AppTheme and its strings and drawables from the recording resource objects.
 */
package address.banner

import O.g_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import avatars.Avatar
import avatars.AvatarSize
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import recording.RecordingResources
import recording.RecordingStrings
import ui.theme2.AppTheme
import app.uikit.ComposeIconContainer

internal object RecordingChangeUiComposables {

    /**
     * Runs with g_2 as its receiver and shows the cell title string with the theme's cell color
     * and text style.
     */
    val commonCellContentLambda: @Composable g_2.() -> Unit = { commonCellContent() }

    @Composable
    private fun g_2.commonCellContent() {
        Text(
            text = stringResource(RecordingStrings.cellTitle),
            color = AppTheme.colors.cellText,
            style = AppTheme.typography.cellText,
        )
    }

    // Shown while the image is loading.
    val loadingContentLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        KeyImageShimmer()
    }

    /**
     * Draws a small avatar from a drawable resource, with background and border colors taken from
     * the theme.
     */
    @Composable
    private fun iconButtonContent() {
        Avatar(
            icon = ComposeIconContainer.Res(RecordingResources.avatarIcon),
            size = AvatarSize.SMALL,
            background = AppTheme.colors.avatarBackground,
            border = AppTheme.colors.avatarBorder,
        )
    }

    val iconButtonContentLambda: @Composable () -> Unit = {
        iconButtonContent()
    }

    /**
     * The icon has a null content description, so accessibility services treat it as decorative.
     * Its tint comes from the theme's iconTint.
     */
    @Composable
    private fun textContent() {
        Icon(
            painter = painterResource(RecordingResources.cellIcon),
            contentDescription = null,
            tint = AppTheme.colors.iconTint,
        )
    }

    val textContentLambda: @Composable () -> Unit = {
        textContent()
    }

}
