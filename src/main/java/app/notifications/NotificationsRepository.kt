package app.notifications

import com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings
import com.beldevia.data.model.domain.notifications.Notification
import com.beldevia.data.model.domain.notifications.NotificationsPage
import com.beldevia.data.model.domain.notifications.VoipNotification
import com.beldevia.data.model.network.notifications.CatalogPayload
import java.util.Date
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

    /** Takes the app's notifications off the status bar (the main pager calls it when it opens). */
    fun clearNotifications() {}

    /** Whether the user wants a notification when a BLE key opens a lock; null until chosen. */
    suspend fun fetchBleEnabled(): Boolean?

    suspend fun saveBleEnabled(enabled: Boolean)

    /** Whether the first page of the feed holds an unread notification, re-read while collected. */
    fun hasUnreadNotifications(): Flow<Boolean>

    /** One page of the feed; a null [latestId] asks for the newest page. */
    suspend fun getNotifications(latestId: Int?): NotificationsPage

    /** Notifications received by push while the feed is open, newest first as they come. */
    fun newNotifications(): Flow<Notification>

    /** Keeps a notification just received by push for [newNotifications]. */
    fun saveNotification(
        date: Date,
        id: Int,
        title: String,
        message: String,
        type: String,
        contentId: String,
        premiseId: String,
        unreadCount: Int,
        catalogPayload: CatalogPayload?,
    )

    suspend fun markAllRead()

    /** Each premise's notification switches, as the server holds them. */
    suspend fun fetchNotificationSettings(): List<PremiseNotificationsSettings>

    /** Sends the given premises' switches to the server. */
    suspend fun saveSettings(settings: List<PremiseNotificationsSettings>)

    /**
     * Whether the app's notifications are on once the user had the chance to turn them on; the main page's
     * notification check asks it when they are off. Without a way to ask, they stay off.
     */
    suspend fun awaitNotificationsEnabled(): Boolean = false
}
