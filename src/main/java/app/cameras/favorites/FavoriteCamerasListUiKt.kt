/*
 * Shows a screen of favorite cameras. FavoriteCamerasListUi collects the view model's state and
 * passes it, together with three view-model callbacks, to the stateless Favorites scaffold. While
 * loading, the body shows three shimmer placeholders. Once loading ends, a non-null camera list
 * becomes either a lazy list or an empty-state message. A null list with loading false leaves the
 * body blank.
 */
package app.cameras.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.library.theme.R
import app.uikit.camera.CameraCellShimmer
import app.uikit.camera.cameraCellWithFavorite
import com.beldevia.data.model.domain.cameras.CameraPreview
import uikit.composition.HeightSpacer
import uikit.composition.toolBarWithTitles
import favoritestate.FavoriteCamerasState
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import cameras.favorites.FavoriteCamerasViewModel

@Composable
fun FavoriteCamerasListUi(viewModel: FavoriteCamerasViewModel = koinViewModel<FavoriteCamerasViewModel>()) {
    // Reading state.value below makes this composable recompose whenever the view model emits a
    // new state, which re-renders Favorites with it.
    val state = viewModel.state.collectAsState()
    // Method references bind to this view model instance, so the toolbar, preview and favorite
    // actions all route back to the injected view model.
    app.cameras.favorites.Favorites(
        state = (state.value),
        onBackClick = (viewModel::close),
        onPreviewClick = (viewModel::openPreview),
        onFavoriteClick = (viewModel::setFavorite),
    )
}

@Composable
private fun Favorites(
    state: FavoriteCamerasState,
    onBackClick: () -> Unit,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (id: Int, isFavorite: Boolean) -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { CamerasToolbar(onBackClick, state.title) },
    ) { padding ->
        if (state.isLoading) {
            // Loading takes precedence over any cameras already held in the state, and the
            // scaffold padding keeps the shimmers clear of the toolbar and navigation bar.
            Column(modifier = Modifier.padding(padding)) {
                CameraGroupShimmer()
            }
        } else if (state.cameras != null) {
            // Reached only when loading is false and cameras is non-null.
            CamerasList(
                padding = padding,
                list = state.cameras,
                onPreviewClick = onPreviewClick,
                onFavoriteClick = onFavoriteClick
            )
        }
    }
}

@Composable
private fun CamerasToolbar(
    onBackClick: () -> Unit,
    title: String,
) {
    // The fixed string resource is the main title, while state.title is shown as the subtitle.
    toolBarWithTitles(
        title = stringResource(R.string.favourite_cameras_btn),
        subtitle = title,
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBackClick,
    )
}

@Composable
private fun CamerasList(
    padding: PaddingValues,
    list: List<CameraPreview>,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (id: Int, isFavorite: Boolean) -> Unit,
) {

    // A non-null but empty list shows the empty-state illustration instead of an empty lazy
    // column.
    if (list.isNotEmpty()) {
        // Scaffold padding offsets the toolbar and navigation-bar insets, and the 20dp content
        // padding adds inner spacing around the scrolling items.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(padding),
            contentPadding = PaddingValues(20.dp),
        ) {
            cameraItems(list, onPreviewClick, onFavoriteClick)
        }
    } else {
        NotFoundCameras()
    }
}

@Composable
fun CameraItem(
    modifier: Modifier = Modifier,
    preview: CameraPreview,
    onPreviewClick: (CameraPreview) -> Unit,
    onFavoriteClick: (id: Int, isFavorite: Boolean) -> Unit,
) {
    // Both lambdas are remembered keyed on preview, so they are rebuilt only when a different
    // preview arrives. onFavoriteClick receives the current flag, not the toggled one: a camera
    // already marked favorite reports (id, true).
    cameraCellWithFavorite(
        modifier = modifier,
        previewUrl = preview.preview,
        title = preview.name,
        subtitle = preview.technicalName,
        isFavorite = preview.isFavorite,
        onPreviewClick = remember(preview) { { onPreviewClick(preview) } },
        onFavoriteClick = remember(preview) { { onFavoriteClick(preview.id, preview.isFavorite) } },
    )
    // The spacer follows every cell, including the last, so each cell is followed by a 32dp gap.
    HeightSpacer(32.dp)
}

@Composable
private fun CameraGroupShimmer() {
    Column(modifier = Modifier.padding(20.dp)) {
        // The placeholder count is fixed at three, however many cameras eventually load.
        repeat(3) {
            CameraCellShimmer()
        }
    }
}

@Composable
private fun NotFoundCameras() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the image, and the two texts
        // below carry the message.
        Image(
            painter = painterResource(AppTheme.images.noCamerasInFavorites),
            modifier = Modifier.size(240.dp),
            contentDescription = null,
        )
        HeightSpacer(24.dp)
        Text(
            text = stringResource(R.string.no_camera_group_title),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        HeightSpacer(12.dp)
        // Unlike the title above it, this message uses the error-alert text color.
        Text(
            text = stringResource(R.string.no_camera_favorites_message),
            color = AppTheme.colors.textAlertError,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
