/*
 * Immutable UI state for the camera list section, with empty lists and loading set to true by
 * default.
 */
package app.cameras.state

import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview

data class AllCamerasSectionState(
    val cameras: List<CameraPreview> = emptyList(),
    val groups: List<CameraGroup> = emptyList(),
    val selectGroup: CameraGroup? = null,
    val loading: Boolean = true,
)
