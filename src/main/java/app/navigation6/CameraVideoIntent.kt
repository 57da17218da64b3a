/*
 * Describes how to start CameraVideoActivity. It overrides createIntent to return an Intent, where
 * the other screens in this package return fragments.
 */
package app.navigation6

import android.content.Context
import android.content.Intent
import app.bundle.BundledFragmentArgs
import com.beldevia.strana_android.screens.camera.video.CameraVideoActivity

class CameraVideoIntent(
    private val cameraName: String,
    private val cameraUrl: String,
) : BundledFragmentArgs() {
    /**
     * The caller supplies the context, and the camera name and URL are passed to newIntent in that
     * order.
     */
    override fun createIntent(context: Context): Intent =
        CameraVideoActivity.newIntent(context, cameraName, cameraUrl)
}
