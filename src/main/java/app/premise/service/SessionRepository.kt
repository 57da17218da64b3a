package app.premise.service

import com.beldevia.data.model.domain.SelectedPremiseAddress
import kotlinx.coroutines.flow.Flow

/**
 * The two flow getters are plain calls. Only clearSessionData and refreshSession suspend.
 */
interface SessionRepository {
    fun sessionFlow(): Flow<Boolean>

    fun profileFlow(): Flow<String>

    suspend fun clearSessionData(): Boolean

    suspend fun refreshSession(): SelectedPremiseAddress
}
