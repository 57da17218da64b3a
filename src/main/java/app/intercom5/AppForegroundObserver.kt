/*
 * Tracks whether the app is visible by setting a flag on lifecycle start and clearing it on stop,
 * logging each change. The flag only moves once this observer is added to a Lifecycle, and it
 * reads false until the first onStart.
 */
package app.intercom5

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class AppForegroundObserver : DefaultLifecycleObserver {
    /**
     * Anyone can read this, but only onStart and onStop write it.
     */
    var foreground: Boolean = false
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        foreground = true
        Logger.log("APP IN FOREGROUND")
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        foreground = false
        Logger.log("APP NOT IN FOREGROUND")
    }
}
