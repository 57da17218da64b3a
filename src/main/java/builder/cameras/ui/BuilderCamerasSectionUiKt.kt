/*
 * Renders the builder cameras section from the camera preview view model's state flow. While
 * loading, it shows a shimmer placeholder; once cameras exist, it shows a lazy list of camera
 * cells whose taps go back to the view model's openCameraPreview. Any other state (not loading and
 * no cameras) draws nothing and only logs the state.
 */
package builder.cameras.ui

import logging.Logger
import app.uikit.camera.cameraCell
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.camera.preview.CameraPreviewViewModel
import com.beldevia.data.model.domain.cameras.CameraPreview
import org.koin.androidx.compose.koinViewModel

@Composable
fun BuilderCamerasSectionUi(
    viewModel: CameraPreviewViewModel = koinViewModel<CameraPreviewViewModel>(),
) {
    // Collecting the state flow here makes the section recompose each time the view model emits a
    // new state.
    val state by viewModel.stateFlow.collectAsState()
    // Branch order matters: loading is checked first, so the shimmer is shown even if cameras are
    // already present.
    when {
        state.isLoading -> BuilderCamerasShimmer()
        state.cameras.isNotEmpty() -> BuilderCamerasList(
            list = state.cameras,
            onCameraClick = viewModel::openCameraPreview
        )
        else -> Logger.log("Unexpected state of builder section: $state")
    }
}

@Composable
private fun BuilderCamerasList(
    list: List<CameraPreview>,
    onCameraClick: (CameraPreview) -> Unit,
) {
    LazyColumn(
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        items(list) {
            BuilderCameraItem(it, onClick = onCameraClick)
        }
    }
}

@Composable
private fun BuilderCameraItem(preview: CameraPreview, onClick: (CameraPreview) -> Unit) {
    // Keyed on preview, the remembered lambda stays the same instance across recompositions for
    // the same camera, and a new one is built only when preview changes.
    val onCameraClick = remember(preview) { { onClick(preview) } }
    cameraCell(
        previewUrl = preview.preview,
        title = preview.name,
        subtitle = preview.technicalName,
        onPreviewClick = onCameraClick,
    )
}
