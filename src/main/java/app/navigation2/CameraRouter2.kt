/*
 * Opens a camera preview's video by handing the camera's name and source to the root navigator as
 * a CameraVideoIntent flow screen, so nothing else is shown first.
 */
package app.navigation2

import app.cameras.CameraNavigation
import navigation4.RootNavigator
import app.navigation6.CameraVideoIntent
import com.beldevia.data.model.domain.cameras.CameraPreview

class CameraRouter2(
    private val navigator: RootNavigator
) : CameraNavigation {
    override fun openCamera(camera: CameraPreview) {
        navigator.setFlowScreen(
            CameraVideoIntent(
                cameraName = camera.name,
                cameraUrl = camera.source
            )
        )
    }
}
