/*
 * Renders a section of favorite cameras from the state of a view model obtained through Koin.
 * While loading it shows a centered loader. With cameras it draws a header above a horizontal
 * scrolling row of fixed-width cards. With an empty list it only logs a message and draws nothing.
 * Header clicks call the view model's navigateBack, and card clicks pass the tapped preview to
 * openCamera, so callbacks are handed down through parameters.
 */
package favorites.ui

import allcameras.CenteredLoader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.cameras.CameraPreview
import uikit.composition.HeightSpacer
import header.SectionHeader
import logging.Logger
import org.koin.androidx.compose.getViewModel
import resources.CameraIcons
import resources.Strings
import ui.theme2.AppTheme
import camera.preview.CameraPreviewViewModel

@Composable
internal fun FavoritesSectionUi(
    viewModel: CameraPreviewViewModel = getViewModel()
) {
    // collectAsState recomposes this function on each new state, so the branches below are chosen
    // again on every update.
    val state by viewModel.state.collectAsState()

    if (state.loading) {
        CenteredLoader()
    } else if (state.data.isNotEmpty()) {
        FavoritesSectionContent(
            cameras = state.data,
            onHeaderClick = viewModel::navigateBack,
            onCameraClick = viewModel::openCamera
        )
    } else {
        // Nothing is emitted here, so the section takes no space, and the message is logged again
        // on each recomposition that reaches this branch.
        Logger.log("Favorite cameras not found")
    }
}

@Composable
private fun FavoritesSectionContent(
    cameras: List<CameraPreview>,
    onHeaderClick: () -> Unit,
    onCameraClick: (CameraPreview) -> Unit
) = Column {
    FavoritesHeader(onHeaderClick)
    HeightSpacer(16.dp)
    FavoritesList(cameras, onCameraClick)
    HeightSpacer(20.dp)
}

@Composable
private fun FavoritesList(
    cameras: List<CameraPreview>,
    onCameraClick: (CameraPreview) -> Unit
) = LazyRow(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    contentPadding = PaddingValues(horizontal = 20.dp)
) {
    // Each camera becomes one card; no key is given, so items are tracked by position.
    items(cameras) { FavoriteCamera(it, onCameraClick) }
}

@Composable
private fun FavoritesHeader(onClick: () -> Unit) {
    // This spacer is emitted straight into the caller's Column, so the 20 dp gap sits above the
    // title.
    HeightSpacer(20.dp)
    SectionHeader(Strings.headerTitle, Strings.headerAction) { onClick() }
}

@Composable
private fun FavoriteCamera(item: CameraPreview, onClick: (CameraPreview) -> Unit) {
    val technicalName = item.technicalName
    // The 135 dp width matches the preview box below, so long titles are cut at the image's edge.
    Column(modifier = Modifier.width(135.dp)) {
        // Calls the private composable below that shares its name with the model type.
        CameraPreview(item, onClick)
        HeightSpacer(8.dp)
        CameraTitle(item)
        HeightSpacer(4.dp)
        // A card without a technical name shows no subtitle line, but it still gets the 4 dp
        // spacer above.
        if (technicalName != null) {
            CameraSubtitle(technicalName)
        }
    }
}

@Composable
private fun CameraPreview(item: CameraPreview, onClick: (CameraPreview) -> Unit) {
    Box(
        modifier = Modifier
            .size(135.dp, 80.dp)
            .clickable { onClick(item) },
        contentAlignment = Alignment.Center
    ) {
        // Crop fills the whole 135 by 80 dp box and trims the image instead of leaving bars, and
        // the box's alignment centers the icon drawn next over it.
        AsyncImage(
            model = item.preview,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Icon(
            painter = painterResource(CameraIcons.camera),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}

@Composable
private fun CameraTitle(item: CameraPreview) {
    // With one line, no wrapping and an ellipsis, a long name never grows the card's height.
    Text(
        text = item.name,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.subtitle,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun CameraSubtitle(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis
    )
}
