package app.cameras.store

import android.app.Application

/**
 * Singleton holding the shared activity lifecycle callbacks that run registered initializers.
 */

object AllCamerasStore {

    /**
     * One lazily created instance, so unregistering in attach removes the very callbacks
     * registered earlier.
     */
    private val callbacks: InitializerLifecycleCallbacks by lazy {
        InitializerLifecycleCallbacks()
    }

    fun initialize(initializer: CamerasSectionInitializer) {
        callbacks.initialize(initializer)
    }

    fun attach(application: Application) {
        // Ensure double-attach is safe: remove first, then add
        application.unregisterActivityLifecycleCallbacks(callbacks)
        application.registerActivityLifecycleCallbacks(callbacks)
    }
}
