package analytics

/**
 * The cameras page's router, as its sections' view models call it: the list of all cameras, a
 * camera's video and the favourite cameras page (implemented by app.navigation2.CamerasRouter).
 * Written from its callers: no file held it.
 */
interface Analytics {
    fun logRefresh()

    fun logOpenCamera(name: String, source: String)

    fun logBack()
}
