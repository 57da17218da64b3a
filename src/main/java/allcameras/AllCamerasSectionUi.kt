/*
 * Renders the all-cameras section from a CameraListViewModel's state: a loader while loading,
 * otherwise a header, a scrollable row of group tabs and the selected group's cameras. State flows
 * down from the collected view model state, and user actions flow back up as view model method
 * references passed through each composable. The selected group in state decides both the
 * highlighted tab and the listed cameras, so changing it in the view model updates both together.
 */
package allcameras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.uikit.camera.cameraCellWithFavorite
import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview
import header.SectionHeader
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import resources.R
import app.tabs.Tab
import app.tabs.Tabs
import uikit.composition.HeightSpacer
import camera.viewmodel.CameraListViewModel

@Composable
fun AllCamerasSectionUi(viewModel: CameraListViewModel = koinViewModel()) {
    // Reading value during composition makes this composable recompose on each new state the view
    // model emits.
    val state = viewModel.state.collectAsState().value
    if (state.loading) {
        CenteredLoader()
    } else {
        val selectedGroup = state.selectGroup
        // When loading has ended but there is no selected group or either list is empty, the
        // section draws nothing and only logs the state.
        if (selectedGroup == null || state.groups.isEmpty() || state.cameras.isEmpty()) {
            Logger.log("Unexpected state of all cameras section: $state")
        } else {
            AllCamerasSectionContent(
                selectedGroup = selectedGroup,
                groups = state.groups,
                cameras = state.cameras,
                onShowAllCamerasClick = viewModel::refresh,
                onCameraClick = viewModel::openCamera,
                onGroupSelected = viewModel::selectGroup,
                onFavoriteClick = viewModel::toggleFavorite,
            )
        }
    }
}

@Composable
private fun AllCamerasSectionContent(
    selectedGroup: CameraGroup,
    groups: List<CameraGroup>,
    cameras: List<CameraPreview>,
    onShowAllCamerasClick: () -> Unit,
    onCameraClick: (CameraPreview) -> Unit,
    onGroupSelected: (CameraGroup) -> Unit,
    onFavoriteClick: (CameraPreview) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CamerasHeader(onHeaderActionClick = onShowAllCamerasClick)
        CamerasGroup(
            selectedGroup = selectedGroup,
            groups = groups,
            onGroupSelected = onGroupSelected
        )
        CamerasList(
            selectedGroup = selectedGroup,
            cameras = cameras,
            onCameraClick = onCameraClick,
            onFavoriteClick = onFavoriteClick
        )
    }
}

@Composable
private fun CamerasHeader(onHeaderActionClick: () -> Unit) {
    HeightSpacer(20.dp)
    SectionHeader(
        titleRes = R.string.cameras_title,
        actionTitleRes = R.string.cameras_show_all,
        // Remembered once for the whole composition, without keys
        onActionClick = remember { { onHeaderActionClick() } }
    )
}

@Composable
private fun CamerasGroup(
    selectedGroup: CameraGroup,
    groups: List<CameraGroup>,
    onGroupSelected: (CameraGroup) -> Unit
) {
    // Each tab's index equals its group's position in the list, so onTabSelected maps a tab index
    // back with groups[it]; for groups [A, B, C] with B selected, selectedIndex is 1, and tapping
    // tab 2 calls onGroupSelected(C).
    val tabItems = groups.mapIndexed { index, group -> Tab(index, group.name) }
    // indexOf compares CameraGroup values by equality and yields -1 when the selected group is not
    // in the list.
    val selectedIndex = groups.indexOf(selectedGroup)
    HeightSpacer(16.dp)
    Tabs(
        modifier = Modifier.padding(horizontal = 20.dp).padding(),
        tabs = tabItems,
        selectedTabIndex = selectedIndex,
        scrollable = true,
        onTabSelected = {
            onGroupSelected(groups[it])
        }
    )
}

@Composable
private fun CamerasList(
    selectedGroup: CameraGroup,
    cameras: List<CameraPreview>,
    onCameraClick: (CameraPreview) -> Unit,
    onFavoriteClick: (CameraPreview) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The filter runs on each recomposition and keeps only cameras whose groupId matches the
        // selected group's id; with no match the column stays empty while the header and tabs
        // still show.
        val groupCameras = cameras.filter { it.groupId == selectedGroup.id }
        groupCameras.forEach {
            CameraItem(it, onCameraClick, onFavoriteClick)
        }
    }
}

@Composable
private fun CameraItem(
    preview: CameraPreview,
    onCameraClick: (CameraPreview) -> Unit,
    onFavoriteClick: (CameraPreview) -> Unit,
) {
    // Each cell passes the whole preview back to the click handlers, so the view model receives
    // the camera object itself.
    cameraCellWithFavorite(
        previewUrl = preview.preview,
        title = preview.name,
        subtitle = preview.technicalName,
        isFavorite = preview.isFavorite,
        // Click lambdas are re-created only when the preview changes
        onPreviewClick = remember(preview) { { onCameraClick(preview) } },
        onFavoriteClick = remember(preview) { { onFavoriteClick(preview) } }
    )
}
