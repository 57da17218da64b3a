/*
 * Implements CameraNavigation by replacing the current AppNavigator screen with a WebPageScreen
 * built from a camera preview.
 */
package app.navigation

import app.zenrevio.WebPageScreen
import com.beldevia.data.model.domain.cameras.CameraPreview
import cameras.CameraNavigation
import routing.AppNavigator

class CameraRouter(
    private val navigator: AppNavigator,
) : CameraNavigation {
    override fun openCameraPreview(camera: CameraPreview) {
        // The preview's name and source become the WebPageScreen's two arguments, in that order.
        navigator.replace(WebPageScreen(camera.name, camera.source))
    }
}
