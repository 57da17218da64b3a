package app.mainpage2

/**
 * The store link of a newer app build, offered by the update banner until the banner is dismissed.
 */
interface AppUpdateSource {
    fun pause()

    fun resume()

    suspend fun fetchStoreUrl(): String
}
