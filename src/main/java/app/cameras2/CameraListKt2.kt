/*
 * Adds one lazy-list row per element of a mixed list, drawing camera entries as clickable group
 * items from their preview and header entries as titles, with both callbacks passed through
 * unchanged.
 */
package app.cameras2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.cameras3.ListItem

fun LazyListScope.renderCameraList(
    cameras: List<ListItem>,
    onCameraClicked: (ListItem.CameraItem) -> Unit,
    onFavoriteClick: (Int, Boolean) -> Unit
) {
    items(cameras) { item ->
        when (item) {
            is ListItem.CameraItem -> CameraGroupItem(item.preview, onCameraClicked, onFavoriteClick)
            is ListItem.HeaderItem -> CameraGroupTitle(item.name)
        }
    }
}
