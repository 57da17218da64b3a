package app.notifications

import com.beldevia.data.model.domain.notifications.VoipNotification
import kotlinx.coroutines.flow.Flow

/**
 * The user's notifications. observe keeps them in sync for as long as it is collected.
 */
interface NotificationsRepository {
    fun observe(): Flow<Unit>

    /** Keeps the intercom call push just received, for the call screen. */
    fun saveVoipNotification(notification: VoipNotification)

    /** The last saved call push, then each new one. */
    fun observeVoipNotifications(): Flow<VoipNotification>

    /** Drops what is kept of the previous premise's notifications when another premise is selected. */
    suspend fun resetNotifications()

    /** Whether the user wants a notification when a BLE key opens a lock; null until chosen. */
    suspend fun fetchBleEnabled(): Boolean?

    suspend fun saveBleEnabled(enabled: Boolean)
}
