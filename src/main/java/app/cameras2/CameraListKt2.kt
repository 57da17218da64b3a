package app.cameras2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.cameras3.ListItem

/**
 * Each entry becomes one lazy item, so headers and cameras share one position-based list without
 * stable keys.
 */
fun LazyListScope.renderCameraList(
    cameras: List<ListItem>,
    onCameraClicked: (CameraPreview) -> Unit,
    onFavoriteClick: (CameraPreview, Boolean) -> Unit
) {
    items(cameras) { item ->
        when (item) {
            is ListItem.CameraItem -> cameraGroupItem(item.preview, onCameraClicked, onFavoriteClick)
            is ListItem.HeaderItem -> cameraGroupTitle(item.name)
        }
    }
}
