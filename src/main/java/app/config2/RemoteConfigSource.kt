package app.config2

/**
 * Flag values from remote config (Firebase Remote Config in [app.config.RemoteConfigManager]).
 */
interface RemoteConfigSource {
    /** Fetches and activates the remote values, or waits for a fetch already running. */
    suspend fun initialize()

    fun getBoolean(key: String): Boolean

    /** Whether the remote flag stored under [tag] is on. */
    fun isEnabled(tag: String): Boolean = getBoolean(tag)

    /** Brings the remote values up to date, as [initialize] does. */
    suspend fun update() = initialize()
}
