package auth

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.beldevia.data.model.network.auth.RegisterDeviceRequestV2
import retrofit2.await
import app.api.ClientApi
import app.errors.ErrorInfo
import app.errors.NetworkError
import app.net.RegistrationRepository
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import com.beldevia.data.model.domain.SendCodeResult
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.mappers.authentication.toDomain
import com.beldevia.data.model.network.auth.CheckCodeRequest
import com.beldevia.data.model.network.auth.SendCodeRequest
import com.beldevia.data.model.domain.authentication.FirstVisitData
import data.user.UserRepository
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The signed-in state read off the stored API token (both NPS checks answer "a user is signed in";
 * with no token they fail as the server does for a request without one, with a 401),
 * the client's registration status kept on the device with the registration phone saved by
 * [RegistrationRepository], the profile refreshed from the server, and logout dropping the token
 * and the stored status; sign-in by an SMS code through [clientApi].
 */
class AuthRepositoryImpl(
    private val appContext: Context,
    private val authStateRepository: AuthStateRepository,
    private val registrationRepository: RegistrationRepository,
    private val userRepository: UserRepository,
    private val clientApi: ClientApi,
) : AuthRepository {
    private val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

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
    override suspend fun firstVisitData(): FirstVisitData = clientApi.getFirstVisitData().toDomain()

    override suspend fun logout() {
        authStateRepository.clear()
        prefs.edit().remove(KEY_CLIENT_STATUS).apply()
    }

    /**
     * The server answers with a block date only (blocked_to, in seconds), so the resend wait is
     * counted here from the moment of sending.
     */
    override suspend fun sendCode(phone: String): SendCodeResult {
        val response = clientApi.sendConfirmCode(SendCodeRequest(phone, codeRequestSecret()))
        return SendCodeResult.Sent(
            timeToResend = RESEND_DELAY_MS,
            wasSentJustNow = true,
            blockedTo = response.blockedTo?.let { Date(TimeUnit.SECONDS.toMillis(it)) },
        )
    }

    /**
     * The token of the answer signs the user in; the status is stored as [updateClientStatus] does.
     */
    override suspend fun verifyCode(phone: String, code: String): ClientStatus {
        val response = clientApi.login(CheckCodeRequest(phone = phone, confirmCode = code))
        authStateRepository.saveToken(response.token)
        val status = response.clientStatus.toDomain()
        updateClientStatus(status)
        return status
    }

    /**
     * The number is kept where [fetchClientInfo] reads the client's phone.
     */
    override suspend fun confirmPhone(phone: String) {
        registrationRepository.saveToken(phone)
    }

    /**
     * The device as the server registers it: the token with the app's and the system's versions.
     */
    override suspend fun sendPushToken(token: String) {
        val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        clientApi.registerDevice(
            RegisterDeviceRequestV2(
                token = token,
                appId = appContext.packageName,
                brand = Build.BRAND,
                manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                osName = "Android",
                osVersion = Build.VERSION.RELEASE,
                sdkVersion = Build.VERSION.SDK_INT.toString(),
                uniqueId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
                installerPackageName = appContext.packageManager.getInstallerPackageName(appContext.packageName).orEmpty(),
                applicationVersion = info.versionName.orEmpty(),
                applicationBuildNumber = info.longVersionCode.toInt(),
                // The token comes from Firebase Cloud Messaging, a Google service.
                hasGoogleServices = true,
                hasHuaweiServices = false,
            )
        ).await()
    }

    /** The secret the send-code request carries: a setting, as the real one is not in the tree. */
    private fun codeRequestSecret(): String = System.getProperty(CODE_REQUEST_SECRET_PROPERTY).orEmpty()

    private companion object {
        const val PREFS_NAME = "client_status"
        const val KEY_CLIENT_STATUS = "status"
        const val CODE_REQUEST_SECRET_PROPERTY = "strana.codeRequestSecret"
        val RESEND_DELAY_MS = TimeUnit.MINUTES.toMillis(1)
    }
}
