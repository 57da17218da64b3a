/*
 * Mirrors the app's current user into Sentry. onUserChanged clears the user on the Sentry scope.
 * onUserLoaded collects the repository's user flow in the caller's scope, skips nulls and sets the
 * Sentry user on each emission until that scope is cancelled.
 */
package app.auth4

import data.user.UserRepository
import com.beldevia.data.model.domain.User
import io.sentry.Sentry
import io.sentry.protocol.User as SentryUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SentryUserSyncImpl(
    private val userRepository: UserRepository
) : UserListener {

    override fun onUserChanged() {
        Sentry.configureScope { scope ->
            scope.user = null
        }
    }

    override fun onUserLoaded(scope: CoroutineScope) {
        userRepository.observeUser()
            .filterNotNull()
            .onEach { user -> Sentry.setUser(user.toSentryUser()) }
            .launchIn(scope)
    }

    private fun User.toSentryUser(): SentryUser = SentryUser().apply {
        setId(id)
        setEmail(email)
        setUsername(phone)
        // Missing parts are dropped, so surname "A", a null name and patronymic "C" give "A C".
        setName(listOfNotNull(surname, name, patronymic).joinToString(" "))
    }
}
