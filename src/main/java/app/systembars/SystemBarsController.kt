/*
 * Holds a requested light or dark appearance for an activity's status and navigation bars and
 * keeps it in force while the activity is resumed. Values passed to setAppearance are applied at
 * once and again on each resume. On pause, every bar with a requested value returns to the theme's
 * setting. onDestroy drops the activity, so later calls do nothing.
 */
package app.systembars

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class SystemBarsController : DefaultLifecycleObserver {

    private var activity: Activity? = null

    /**
     * Null leaves that bar untouched, true asks for a light bar and false for a dark one.
     */
    private var lightStatusBar: Boolean? = null
    private var lightNavigationBar: Boolean? = null

    fun attach(lifecycle: Lifecycle, activity: Activity): SystemBarsController {
        this.activity = activity
        lifecycle.addObserver(this)
        return this
    }

    // Restores the theme's own bar appearance for every bar this controller overrides
    private fun applySystemBars() {
        val act = activity ?: return

        lightStatusBar?.let { value ->
            setLightStatusBar(act, isStatusBarLightTheme(act))
        }
        if (lightNavigationBar != null) {
            setLightNavigationBar(act, isNavigationBarLightTheme(act))
        }
    }

    /**
     * Writes a bar only when its wanted value differs from what the decor view currently reports,
     * so repeated resumes avoid redundant updates.
     */
    private fun applyIfChanged(
        light: Boolean? = lightStatusBar,
        navigation: Boolean? = lightNavigationBar
    ) {
        val activity = activity ?: return

        if (light != null && light != isLightStatusBar(activity)) {
            setLightStatusBar(activity, light)
        }

        if (navigation != null && navigation != isLightNavigationBar(activity)) {
            setLightNavigationBar(activity, navigation)
        }
    }

    /**
     * Omitted arguments keep the current request, so setAppearance(statusBar = true) leaves the
     * navigation bar setting as it was.
     */
    fun setAppearance(
        statusBar: Boolean? = lightStatusBar,
        navigationBar: Boolean? = lightNavigationBar
    ): SystemBarsController {

        lightStatusBar = statusBar
        lightNavigationBar = navigationBar

        applyIfChanged()

        return this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        applyIfChanged()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        applySystemBars()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity = null
    }
}
