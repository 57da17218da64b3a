package app.notifications

import android.content.Context
import app.api.ClientApi
import com.beldevia.data.model.domain.notifications.VoipNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * Reads the first page of the user's notification feed from the server when observe is collected,
 * and again every [SYNC_INTERVAL_MS] while it stays collected; emits once per read. A failed read
 * ends the flow with the error. The choice of lock-opened (BLE) notifications is kept on the device.
 */
class NotificationsRepositoryImpl(private val api: ClientApi, context: Context) : NotificationsRepository {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val voipNotification = MutableStateFlow<VoipNotification?>(null)

    override fun observe(): Flow<Unit> = flow {
        while (true) {
            api.getNotifications(null)
            emit(Unit)
            delay(SYNC_INTERVAL_MS)
        }
    }

    override fun saveVoipNotification(notification: VoipNotification) {
        voipNotification.value = notification
    }

    override fun observeVoipNotifications(): Flow<VoipNotification> = voipNotification.filterNotNull()


    // No feed is kept between reads: the next read asks the server for the selected premise's feed.
    override suspend fun resetNotifications() = Unit

    override suspend fun fetchBleEnabled(): Boolean? =
        if (prefs.contains(KEY_BLE_ENABLED)) prefs.getBoolean(KEY_BLE_ENABLED, false) else null

    override suspend fun saveBleEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BLE_ENABLED, enabled).apply()
    }

    private companion object {
        const val PREFS_NAME = "notifications_settings"
        const val KEY_BLE_ENABLED = "ble_enabled"
        const val SYNC_INTERVAL_MS = 60_000L
    }
}
