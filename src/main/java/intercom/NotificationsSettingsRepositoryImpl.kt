/*
 * Loads the intercom notification settings for a premise id from the API and maps the response to
 * the domain model.
 */
package intercom

import app.api.ClientApi
import com.beldevia.data.model.domain.lorratec.IntercomNotificationsSettings
import com.beldevia.data.model.mappers.toDomain

class NotificationsSettingsRepositoryImpl(
    private val api: ClientApi
) : NotificationsSettingsRepository {
    override suspend fun fetchSettings(premiseId: String): IntercomNotificationsSettings {
        return api.getIntercomNotificationsSettings(premiseId).toDomain()
    }
}
