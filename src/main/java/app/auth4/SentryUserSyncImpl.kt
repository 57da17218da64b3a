package app.auth4

import data.user.UserRepository
import com.beldevia.data.model.domain.User
import io.sentry.a2_2
import io.sentry.protocol.G_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SentryUserSyncImpl(
    private val userRepository: UserRepository
) : UserListener {

    override fun onUserChanged() {
        a2_2.k { scope ->
            scope.b(null)
        }
    }

    override fun onUserLoaded(scope: CoroutineScope) {
        userRepository.observeUser()
            .filterNotNull()
            .onEach { user -> a2_2.G(user.toSentryUser()) }
            .launchIn(scope)
    }

    /**
     * Null name parts are dropped before joining, e.g. surname "A", name null, patronymic "C"
     * gives "A C". Empty strings still stay.
     */
    private fun User.toSentryUser(): G_2 = G_2().apply {
        m(id)
        l(email)
        q(phone)
        o(listOfNotNull(surname, name, patronymic).joinToString(" "))
    }
}
