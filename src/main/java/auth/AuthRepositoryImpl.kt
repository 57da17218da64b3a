package auth

import android.content.Context
import app.api.ClientApi
import app.errors.ErrorInfo
import app.errors.NetworkError
import app.net.RegistrationRepository
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.domain.authentication.FirstVisitData
import com.beldevia.data.model.mappers.authentication.toDomain
import data.user.UserRepository

/**
 * The signed-in state read off the stored API token (both NPS checks answer "a user is signed in";
 * with no token they fail as the server does for a request without one, with a 401),
 * the client's registration status kept on the device with the registration phone saved by
 * [RegistrationRepository], the profile refreshed from the server, and logout dropping the token
 * and the stored status.
 */
class AuthRepositoryImpl(
    context: Context,
    private val authStateRepository: AuthStateRepository,
    private val registrationRepository: RegistrationRepository,
    private val userRepository: UserRepository,
    private val api: ClientApi,
) : AuthRepository {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override suspend fun isNpsAvailable(): Boolean = authStateRepository.token() != null || authorizationRequired()

    override suspend fun isNpsEnabled(): Boolean = authStateRepository.getToken() != null || authorizationRequired()

    private fun authorizationRequired(): Nothing = throw AuthorizationRequiredException(
        ErrorInfo(apiMessage = null, errorType = NetworkError.API_ERROR, code = 401, error = null),
    )

    /**
     * Null until a status has been stored by [updateClientStatus].
     */
    override suspend fun fetchClientInfo(): ClientInfo? {
        val status = prefs.getString(KEY_CLIENT_STATUS, null) ?: return null
        return ClientInfo(ClientStatus.valueOf(status), registrationRepository.getStoredToken())
    }

    /**
     * A null status removes the stored one.
     */
    override suspend fun updateClientStatus(status: ClientStatus?) {
        prefs.edit().putString(KEY_CLIENT_STATUS, status?.name).apply()
    }

    override suspend fun fetchProfile() {
        userRepository.refreshUser()
    }

    // Whether this is the user's first visit after registration, and how they registered.
    override suspend fun firstVisitData(): FirstVisitData = api.getFirstVisitData().toDomain()

    override suspend fun logout() {
        authStateRepository.clear()
        prefs.edit().remove(KEY_CLIENT_STATUS).apply()
    }

    private companion object {
        const val PREFS_NAME = "client_status"
        const val KEY_CLIENT_STATUS = "status"
    }
}
