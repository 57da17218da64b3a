package app.notifications

import app.api.ClientApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the first page of the user's notification feed from the server when observe is collected,
 * and again every [SYNC_INTERVAL_MS] while it stays collected; emits once per read. A failed read
 * ends the flow with the error.
 */
class NotificationsRepositoryImpl(private val api: ClientApi) : NotificationsRepository {

    override fun observe(): Flow<Unit> = flow {
        while (true) {
            api.getNotifications(null)
            emit(Unit)
            delay(SYNC_INTERVAL_MS)
        }
    }

    override fun hasUnreadNotifications(): Flow<Boolean> = flow {
        while (true) {
            emit(api.getNotifications(null).content.any { it.isUnread })
            delay(SYNC_INTERVAL_MS)
        }
    }

    private companion object {
        const val SYNC_INTERVAL_MS = 60_000L
    }
}
