package app.lorratec

/**
 * Whether intercom calls are on in the user's settings (LorratecCallEnabledReader).
 */
interface CallEnabledSource {
    suspend fun isCallEnabled(): Boolean
}
