/*
 * Row types for the camera list: a group header or one camera preview.
 */
package app.cameras3

import com.beldevia.data.model.domain.cameras.CameraPreview

sealed class ListItem {
    class HeaderItem(val name: String) : ListItem()
    data class CameraItem(val preview: CameraPreview) : ListItem()
}
