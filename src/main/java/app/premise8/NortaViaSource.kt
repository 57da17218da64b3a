package app.premise8

/**
 * What the cameras page asks of the selected premise: its address, its cameras (kept in the camera
 * cache) and whether its company is a service company (implemented by [NortaViaProvider]).
 * Written from its callers: no file held it.
 */
interface NortaViaSource {
    suspend fun fetchAddress(): String

    suspend fun refreshCameraCache()

    suspend fun hasCameras(): Boolean

    suspend fun isServiceCompany(): Boolean
}
