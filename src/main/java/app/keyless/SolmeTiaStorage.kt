package app.keyless

/**
 * Stored state of keyless (BLE key) access: whether it is on, whether it is offered to the user,
 * and when the keys were last synced. SolmeTiaPrefs keeps it in shared preferences.
 */
interface SolmeTiaStorage {
    fun clearPrefs()

    fun isSolmeTiaEnabled(): Boolean

    fun setSolmeTiaEnabled(enabled: Boolean)

    fun isSolmeTiaForUser(): Boolean

    fun setSolmeTiaForUser(enabled: Boolean)

    fun getLastSyncSuccessTime(): Long

    fun recordSyncSuccess()

    fun getLastSyncAttemptTime(): Long

    fun recordSyncAttempt()

    fun hasNeverAttemptedSync(): Boolean

    fun isLastSyncSuccessful(): Boolean

    fun setLastSyncSuccessful(isLastSyncSuccessful: Boolean)
}
