package app.notifications

import kotlinx.coroutines.flow.Flow

/**
 * The user's notifications. observe keeps them in sync for as long as it is collected.
 */
interface NotificationsRepository {
    fun observe(): Flow<Unit>

    /** Whether the first page of the feed holds an unread notification, re-read while collected. */
    fun hasUnreadNotifications(): Flow<Boolean>
}
