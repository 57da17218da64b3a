package data.user

import com.beldevia.data.model.domain.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user (cached, refreshed from the server) and the user's premium state.
 */
interface UserRepository {
    fun observeUser(): Flow<User>

    fun isPremium(): Boolean

    suspend fun getUser(): User

    suspend fun refreshUser(): User

    fun observePremiumState(): StateFlow<Boolean>

    suspend fun refreshPremiumState()
}
