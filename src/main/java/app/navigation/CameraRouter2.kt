/*
 * Opens a camera preview as a dialog that holds a WebPageScreen, titled with the camera's name and
 * loading its source.
 */
package app.navigation

import app.zenrevio.WebPageScreen
import com.beldevia.data.model.domain.cameras.CameraPreview
import camera.CameraActions
import routing.AppNavigator

class CameraRouter2(private val navigator: AppNavigator) : CameraActions {

    override fun openCamera(camera: CameraPreview) {
        navigator.navigateToDialog(WebPageScreen(camera.name, camera.source))
    }
}
