package app.cameras.store

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.HostContext

/** Runs the registered initializers on every activity that is created. */
class InitializerLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val initializers = mutableListOf<CamerasSectionInitializer>()

    fun initialize(initializer: CamerasSectionInitializer) {
        initializers += initializer
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is HostContext) initializers.forEach { it.initialize(activity) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
