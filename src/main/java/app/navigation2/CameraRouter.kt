/*
 * Routes a chosen camera preview to the navigator as a flow screen that carries the camera's name
 * and source, and does nothing else.
 */
package app.navigation2

import app.camera.ui.CameraPreviewListener
import app.navigation6.CameraVideoIntent
import com.beldevia.data.model.domain.cameras.CameraPreview
import navigation4.RootNavigator

class CameraRouter(
    private val navigator: RootNavigator
) : CameraPreviewListener {

    override fun onPreviewSelected(camera: CameraPreview) {
        navigator.setFlowScreen(CameraVideoIntent(camera.name, camera.source))
    }
}
