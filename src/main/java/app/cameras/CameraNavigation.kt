package app.cameras

import com.beldevia.data.model.domain.cameras.CameraPreview

/**
 * Navigation of this feature; app.navigation2.CameraRouter2 implements it.
 */
interface CameraNavigation {
    fun openCamera(camera: CameraPreview)
}
