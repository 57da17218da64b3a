/*
 * Builds a SystemBarsController, sets its status-bar appearance from the flag (true unless
 * passed), attaches it to the given lifecycle and activity, and returns it.
 */
package app.config

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.systembars.SystemBarsController

object ActivityFeatureBinder {

    fun bind(lifecycle: Lifecycle, activity: Activity, lightStatusBar: Boolean = true): SystemBarsController {
        return SystemBarsController()
            .setAppearance(statusBar = lightStatusBar)
            .attach(lifecycle = lifecycle, activity = activity)
    }
}
