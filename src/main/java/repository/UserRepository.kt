package repository

import com.beldevia.data.model.domain.PagerNortaVia
import com.beldevia.data.model.domain.User

/**
 * The main pager's data: the current user, the pager's premise, the global navigation onboarding
 * flag (UserRepositoryImpl).
 */
interface UserRepository {
    suspend fun getUser(): User

    suspend fun isGlobalNavigationOnboardingPending(): Boolean

    fun clearNotifications()

    suspend fun refreshProperty(propertyId: String)

    suspend fun getNortaVia(): PagerNortaVia
}
