/*
 * Exposes the unread-notifications flag as the Source buffer, fetching a fresh flow on each
 * property read.
 */
package app.loyalty2

import app.notifications.NotificationsRepository
import kotlinx.coroutines.flow.Flow

class NotificationsRepositoryImpl(
    private val notificationsRepository: NotificationsRepository
) : Source {

    override val buffer: Flow<Boolean>
        get() = notificationsRepository.hasUnreadNotifications()
}
