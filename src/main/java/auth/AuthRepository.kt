package auth

import com.beldevia.data.model.domain.SendCodeResult
import com.beldevia.data.model.domain.authentication.ClientInfo
import com.beldevia.data.model.domain.authentication.ClientStatus
import com.beldevia.data.model.domain.authentication.FirstVisitData

/**
 * The signed-in client: NPS availability, registration status, profile and logout.
 */
interface AuthRepository {
    suspend fun isNpsAvailable(): Boolean

    suspend fun isNpsEnabled(): Boolean

    suspend fun fetchClientInfo(): ClientInfo?

    suspend fun updateClientStatus(status: ClientStatus?)

    suspend fun fetchProfile()

    suspend fun firstVisitData(): FirstVisitData

    suspend fun logout()

    /** Asks the server to send a confirmation code by SMS to [phone]. */
    suspend fun sendCode(phone: String): SendCodeResult

    /** Signs in with the code sent to [phone]; the client's registration status comes back. */
    suspend fun verifyCode(phone: String, code: String): ClientStatus

    /** Keeps [phone] as the signed-in client's number. */
    suspend fun confirmPhone(phone: String)

    /** Registers this device with its push [token], so the server can send it pushes. */
    suspend fun sendPushToken(token: String)
}
