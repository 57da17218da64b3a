package auth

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
}
