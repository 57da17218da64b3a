package pagination

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * The push token source: load hands the current FCM token to the listener (sign-in sends it with
 * the device), loadMore drops the token (logout, refresh) so that FCM issues a new one.
 */
class PagedSourceImpl(private val firebaseMessaging: FirebaseMessaging) : PagedSource {

    override suspend fun load(listener: (String) -> Unit) {
        listener(firebaseMessaging.token.await())
    }

    override suspend fun loadMore() {
        firebaseMessaging.deleteToken().await()
    }
}
