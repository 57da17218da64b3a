/*
 * Renders a list of cameras from a view model's state flow. CamerasListUi collects uiState and
 * passes it to CameraScreen, together with the view model's handlers for back, preview clicks and
 * favorite clicks. CameraScreen wraps a toolbar and a content area in a Scaffold and picks the
 * content from the state: a shimmer placeholder while loading, or the list once data is present.
 * CamerasList gives the items to renderCameraList inside a LazyColumn, and CameraGroupItem and
 * CameraGroupTitle are public building blocks for cells and headings.
 */
package app.cameras2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.uikit.camera.CameraCellShimmer
import app.uikit.camera.cameraCellWithFavorite
import app.cameras.list.CamerasListViewModel
import cameraslist.R
import com.beldevia.data.model.domain.cameras.CameraPreview
import app.cameras3.ListItem
import app.cameras3.ScreenState
import org.koin.androidx.compose.getViewModel
import ui.theme2.AppTheme
import ui.theme2.ThemeShapes
import uikit.composition.VerticalSpacer
import uikit.spacerShimmer
import uikit.toolBarWithTitles

@Composable
fun CamerasListUi(viewModel: CamerasListViewModel = getViewModel()) {
    // collectAsState recomposes this screen on each new uiState emission, and the by delegate
    // reads its current value.
    val uiState by viewModel.uiState.collectAsState()

    CameraScreen(
        state = uiState,
        onBackPressed = viewModel::navigateBack,
        onPreviewClick = viewModel::onCameraClicked,
        onFavoriteClick = viewModel::toggleCamera
    )
}

@Composable
private fun CamerasToolbar(
    onBackClick: () -> Unit,
    title: String?,
) {
    // The fixed string resource is the main title, and the title parameter, which may be null, is
    // shown as the subtitle.
    toolBarWithTitles(
        title = stringResource(R.string.cameras_list_title),
        subtitle = title,
        navigationIcon = R.drawable.ic_back,
        onBackClick = onBackClick,
    )
}

@Composable
private fun CamerasList(
    padding: PaddingValues,
    items: List<ListItem>,
    onPreviewClick: (ListItem.CameraItem) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    // contentPadding insets the items inside the scrollable area, while padding(padding) keeps the
    // whole list clear of the Scaffold's top bar and system bars.
    LazyColumn(
        contentPadding = PaddingValues(20.dp),
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth(),
    ) {
        renderCameraList(cameras = items,
            onCameraClicked = onPreviewClick,
            onFavoriteClick = onFavoriteClick
        )
    }
}

@Composable
fun CameraGroupItem(
    preview: CameraPreview,
    onPreviewClick: (ListItem.CameraItem) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit,
) {
    cameraCellWithFavorite(
        previewUrl = preview.preview,
        title = preview.name,
        subtitle = preview.technicalName,
        isFavorite = preview.isFavorite,
        onPreviewClick = { onPreviewClick.invoke(ListItem.CameraItem(preview)) },
        onFavoriteClick = { onFavoriteClick.invoke(preview.id, preview.isFavorite) }
    )

    VerticalSpacer(32.dp)
}

// Placeholder shown while the camera list is loading.
@Composable
private fun CameraGroupShimmer() {
    Column (
        modifier = Modifier.padding(20.dp)
    ) {
        spacerShimmer(
            width = 150.dp,
            height = 28.dp,
            shape = ThemeShapes.sheetShape.shimmer
        )
        VerticalSpacer(16.dp)

        // Draws three cell placeholders under one heading-sized shimmer bar.
        repeat(3) {
            CameraCellShimmer()
        }
    }
}

@Composable
fun CameraGroupTitle(title: String) {
    Text(
        text = title,
        style = AppTheme.typography.title
    )
    VerticalSpacer(16.dp)
}

@Composable
private fun CameraScreen(
    state: ScreenState,
    onBackPressed: () -> Unit,
    onPreviewClick: (ListItem.CameraItem) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            CamerasToolbar(
                onBackClick = onBackPressed,
                title = state.premiseTitle
            )
        },
        content = { padding ->
            when {
                // Loading is checked first, so the shimmer shows even when data is already set. If
                // the state is not loading and data is null, the content area is left empty.
                state.loading -> {
                    Column(modifier = Modifier.padding(padding)) {
                        CameraGroupShimmer()
                    }
                }
                // Data is only read when the state is not loading.
                state.data != null -> {
                    CamerasList(
                        padding = padding,
                        items = state.data.items,
                        onPreviewClick = onPreviewClick,
                        onFavoriteClick = onFavoriteClick
                    )
                }
            }
        }
    )
}
