package intercom

import com.beldevia.data.model.domain.lorratec.IntercomNotificationsSettings

/**
 * The intercom call notification settings of one premise (NotificationsSettingsRepositoryImpl reads them from the
 * server); the main page's notification check asks whether calls are turned on.
 */
interface NotificationsSettingsRepository {
    suspend fun fetchSettings(premiseId: String): IntercomNotificationsSettings
}
