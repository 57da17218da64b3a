package app.notifications

import android.content.Context
import app.api.ClientApi
import com.beldevia.data.model.domain.notifications.Notification
import com.beldevia.data.model.domain.notifications.NotificationType
import com.beldevia.data.model.domain.notifications.NotificationsPage
import com.beldevia.data.model.domain.notifications.VoipNotification
import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings
import com.beldevia.data.model.mappers.notifications.toDomain
import com.beldevia.data.model.mappers.notifications.toNetwork
import com.beldevia.data.model.network.notifications.CatalogPayload
import com.beldevia.data.model.network.notifications.NotificationsListNt
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Reads the first page of the user's notification feed from the server when observe is collected,
 * and again every [SYNC_INTERVAL_MS] while it stays collected; emits once per read. A failed read
 * ends the flow with the error (hasUnreadNotifications tries it again instead). The choice of
 * lock-opened (BLE) notifications is kept on the device.
 */
class NotificationsRepositoryImpl(private val api: ClientApi, context: Context) : NotificationsRepository {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val notificationManager = androidx.core.app.NotificationManagerCompat.from(context)

    private val voipNotification = MutableStateFlow<VoipNotification?>(null)

    private val pushed = MutableSharedFlow<Notification>(extraBufferCapacity = 16)

    override fun observe(): Flow<Unit> = firstPages().map { }

    /** The feed's first page, read on collection and again every [SYNC_INTERVAL_MS]. */
    private fun firstPages(): Flow<NotificationsListNt> = flow {
        while (true) {
            emit(api.getNotifications(null))
            delay(SYNC_INTERVAL_MS)
        }
    }

    override fun saveVoipNotification(notification: VoipNotification) {
        voipNotification.value = notification
    }

    override fun observeVoipNotifications(): Flow<VoipNotification> = voipNotification.filterNotNull()

    // No feed is kept between reads: the next read asks the server for the selected premise's feed.
    override suspend fun resetNotifications() = Unit

    override fun clearNotifications() = notificationManager.cancelAll()

    override suspend fun awaitNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    override suspend fun fetchBleEnabled(): Boolean? =
        if (prefs.contains(KEY_BLE_ENABLED)) prefs.getBoolean(KEY_BLE_ENABLED, false) else null

    override suspend fun saveBleEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BLE_ENABLED, enabled).apply()
    }

    // The main page's header collects this with no error path (PremiseSelectViewModel.observeLoading):
    // a failed read (the server not answering) leaves the flag as it was and is tried again at the next
    // interval, instead of failing the page's scope.
    override fun hasUnreadNotifications(): Flow<Boolean> =
        firstPages().map { page -> page.content.any { it.isUnread } }
            .retryWhen { _, _ -> delay(SYNC_INTERVAL_MS); true }

    override suspend fun getNotifications(latestId: Int?): NotificationsPage =
        api.getNotifications(latestId).toDomain(latestId)

    override fun newNotifications(): Flow<Notification> = pushed.asSharedFlow()

    // A push carries no feed wrapper, so its notification id stands for the wrapper id too.
    override fun saveNotification(
        date: Date,
        id: Int,
        title: String,
        message: String,
        type: String,
        contentId: String,
        premiseId: String,
        unreadCount: Int,
        catalogPayload: CatalogPayload?,
    ) {
        pushed.tryEmit(
            Notification(
                id = id,
                wrapperId = id,
                date = date,
                title = title,
                body = message,
                seen = false,
                type = NotificationType.create(type, premiseId, contentId, catalogPayload)
            )
        )
    }

    override suspend fun markAllRead() {
        withContext(Dispatchers.IO) {
            val response = api.markNotificationsRead().execute()
            if (!response.isSuccessful) throw HttpException(response)
        }
    }

    override suspend fun fetchNotificationSettings(): List<PremiseNotificationsSettings> =
        api.getNotificationSettings().map { it.toDomain() }

    override suspend fun saveSettings(settings: List<PremiseNotificationsSettings>) {
        withContext(Dispatchers.IO) {
            settings.forEach {
                val response = api.updateNotificationSetting(it.toNetwork()).execute()
                if (!response.isSuccessful) throw HttpException(response)
            }
        }
    }

    private companion object {
        const val PREFS_NAME = "notifications_settings"
        const val KEY_BLE_ENABLED = "ble_enabled"
        const val SYNC_INTERVAL_MS = 60_000L
    }
}
