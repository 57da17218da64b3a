package logout

import app.auth3.AuthApi
import app.loyalty2.Loader
import auth.AuthRepository

/**
 * The logout screen's loader: signs the user out the way the logout work does (the local session
 * and PIN first, then the stored token and client status).
 */
class LogoutLoader(
    private val authRepository: AuthRepository,
    private val sessionStore: AuthApi,
) : Loader {
    override suspend fun load(): Any {
        sessionStore.signOut()
        authRepository.logout()
        return Unit
    }
}
