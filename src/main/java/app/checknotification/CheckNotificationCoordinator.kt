/*
 * Decides whether to prompt the user about notifications for the selected property.
 * checkNotifications reads that property's settings from lorratecRepository and goes on only when
 * they are turned on. It then checks the system notification switch, waits on
 * notificationsRepository while that is off, and has CheckNotificationScreensHelper show the info
 * screen if the wait reports no grant.
 */
package app.checknotification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.account.repository.AccountRepository
import app.notifications.NotificationsRepository
import intercom.NotificationsSettingsRepository
import navigation4.RootNavigator

class CheckNotificationCoordinator(
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val premiseRepository: AccountRepository,
    private val lorratecRepository: NotificationsSettingsRepository,
    private val navigator: RootNavigator,
    private val checkNotificationScreenHelper: CheckNotificationScreensHelper,
) {

    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    suspend fun checkNotifications() {
        val premise = premiseRepository.getSelectedProperty()
        val notificationsSettings = premise?.id?.let { premiseId ->
            lorratecRepository.fetchSettings(premiseId)
        }
        // A missing property, property id or settings record all give false, so the method returns
        // without prompting.
        val canCall: Boolean = notificationsSettings?.turnedOn == true

        if (!canCall) return

        if (!areNotificationsEnabled()) {
            val isGranted = notificationsRepository.awaitNotificationsEnabled()
            if (!isGranted) {
                checkNotificationScreenHelper.showInfoScreen()
            }
        }
    }
    /**
     * The Android version check and the stored flag are handled in the helper.
     */
    fun requestFullScreenPermission() {
        checkNotificationScreenHelper.requestFullScreenIntentPermission()
    }
}
