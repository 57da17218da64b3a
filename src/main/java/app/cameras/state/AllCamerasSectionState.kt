package app.cameras.state

import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview

/**
 * Every field starts null or false, so the initial state means nothing is loaded yet.
 */
data class AllCamerasSectionState(
    val cameras: List<CameraPreview>? = null,
    val groups: List<CameraGroup>? = null,
    val selectGroup: CameraGroup? = null,
    val loading: Boolean = false,
)
