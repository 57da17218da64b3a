package app.cameras.store

import app.activity.HostContext

/** Run for each activity as it is created. */
fun interface CamerasSectionInitializer {
    fun initialize(host: HostContext)
}
