/*
 * Draws a camera card: a clickable preview image, loaded asynchronously with a play icon on top,
 * followed by a title, an optional subtitle and an optional favorite toggle. Both public
 * composables hand their arguments to one private builder, which stacks the preview and the info
 * row in a column. The favorite button appears only when a favorite callback is passed, and only
 * cameraCellWithFavorite passes one.
 */
package app.uikit.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import app.button.ButtonShape
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.ImageButton
import app.uikit.AppIcons
import uikit.composition.HeightSpacer
import composition.spacerShimmer
import ui.theme2.AppTheme
import theme.themeShapes

/**
 * Passes no favorite callback, so the card has no favorite button and isFavorite keeps its false
 * default.
 */
@Composable
fun cameraCell(
    modifier: Modifier = Modifier,
    previewUrl: String,
    title: String,
    subtitle: String?,
    onPreviewClick: () -> Unit
) = basicCameraCell(
    modifier = modifier,
    previewUrl = previewUrl,
    title = title,
    subtitle = subtitle,
    onPreviewClick = onPreviewClick
)

/**
 * Passes both isFavorite and onFavoriteClick, so the info row shows a toggle whose icon and style
 * follow isFavorite.
 */
@Composable
fun cameraCellWithFavorite(
    modifier: Modifier = Modifier,
    previewUrl: String,
    title: String,
    subtitle: String?,
    isFavorite: Boolean,
    onPreviewClick: () -> Unit,
    onFavoriteClick: () -> Unit
) = basicCameraCell(
    modifier = modifier,
    previewUrl = previewUrl,
    title = title,
    subtitle = subtitle,
    isFavorite = isFavorite,
    onPreviewClick = onPreviewClick,
    onFavoriteClick = onFavoriteClick
)

/**
 * The caller's modifier is chained after fillMaxWidth and wrapContentHeight, so caller padding or
 * size constraints apply on top of the full-width default rather than replacing it.
 */
@Composable
private fun basicCameraCell(
    modifier: Modifier,
    previewUrl: String,
    title: String,
    subtitle: String?,
    isFavorite: Boolean = false,
    onPreviewClick: () -> Unit,
    onFavoriteClick: (() -> Unit)? = null
) = Column(
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top,
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .then(modifier)
) {
    // The whole preview box is clickable, so a tap on either the image or the play icon calls
    // onPreviewClick.
    playablePreview(previewUrl = previewUrl, onClick = onPreviewClick)

    HeightSpacer(12.dp)
    cameraInfo(
        title = title,
        subtitle = subtitle,
        isFavorite = isFavorite,
        onFavoriteClick = onFavoriteClick
    )
}

/**
 * A null onFavoriteClick drops the button entirely, and isFavorite is then ignored.
 */
@Composable
private fun cameraInfo(
    title: String,
    subtitle: String?,
    isFavorite: Boolean,
    onFavoriteClick: (() -> Unit)?
) = Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(16.dp)
) {
    // Weight 1f gives the text column all the width the button leaves, so long titles wrap and the
    // button keeps its full size.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            style = AppTheme.typography.title
        )
        // With a null subtitle only the title is shown, and the 4dp spacing is not added.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textSecondary
            )
        }
    }
    if (onFavoriteClick != null) {
        favoriteButton(
            isFavorite = isFavorite,
            onClick = onFavoriteClick
        )
    }
}

/**
 * An empty PaddingValues gives the circle no padding of its own, and isFavorite switches both the
 * icon and the style together.
 */
@Composable
private fun favoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit
) = ImageButton(
    paddingValues = PaddingValues(),
    iconRes = if (isFavorite) AppIcons.favoriteFilled else AppIcons.favorite,
    doOnClick = onClick,
    size = ButtonSize.MEDIUM,
    style = if (isFavorite) ButtonStyle.PRIMARY else ButtonStyle.SECONDARY,
    buttonShape = ButtonShape.CIRCLE
)

@Composable
private fun playablePreview(
    previewUrl: String,
    onClick: () -> Unit
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onClick() }
) {
    // An aspect ratio of 1.7 sets the height from the width, so a 340dp-wide image is 200dp tall;
    // FillBounds stretches the bitmap to fit that box.
    SubcomposeAsyncImage(
        model = previewUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(1.7f),
        contentScale = ContentScale.FillBounds
    ) {
        // Shimmer while the preview is loading, the image otherwise
        if (painter.state is AsyncImagePainter.State.Loading) {
            shimmerPlaceholder()
        } else {
            // This draws the loaded image, and it also draws whatever the painter holds in the
            // error and empty states, since only Loading is caught above.
            SubcomposeAsyncImageContent()
        }
    }

    // The icon is declared after the image, so it is drawn above it and centred at 48dp square.
    Image(
        painter = painterResource(AppIcons.play),
        contentDescription = null,
        colorFilter = ColorFilter.tint(AppTheme.colors.iconOnImage),
        modifier = Modifier
            .align(Alignment.Center)
            .size(48.dp, 48.dp)
    )
}

/**
 * The shimmer has a fixed height of 200dp instead of a height derived from the width.
 */
@Composable
private fun shimmerPlaceholder() = spacerShimmer(
    modifier = Modifier
        .fillMaxWidth()
        .height(200.dp),
    shape = themeShapes.placeholder
)
