/*
 * Serves user-related data by combining the remote API, local DAOs and other repositories. User
 * and property data fetched from the API are mapped to domain models and written to the database.
 * The user is read from the database first and loaded remotely only when it is absent there.
 */
package repository

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.db.migrations.PropertyDao
import app.db.migrations.UserDao
import app.notifications.NotificationsRepository
import onboardings.OnboardingsRepository

import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.PagerNortaVia
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.onboardings.Onboarding
import com.beldevia.data.model.domain.toNortaVia
import com.beldevia.data.model.mappers.toDb
import com.beldevia.data.model.mappers.toDomain

class UserRepositoryImpl(
    private val api: ClientApi,
    private val notificationRepository: NotificationsRepository,
    private val premiseRepository: AccountRepository,
    private val propertyDao: PropertyDao,
    private val userDao: UserDao,
    private val onboardingsRepository: OnboardingsRepository
) : UserRepository {

    private suspend fun loadUserFromApi(): User {
        val response = api.getClientProfile()
        val user = response.toDomain()
        userDao.insertUser(user.toDb())
        return user
    }

    override suspend fun getUser(): User {
        // A stored user is returned first; on a miss the API result is saved, so the next call is
        // answered from the database.
        return userDao.getCurrentUser()?.toDomain() ?: loadUserFromApi()
    }

    override suspend fun isGlobalNavigationOnboardingPending(): Boolean {
        // Pending means the global-navigation onboarding has not been confirmed yet.
        return !onboardingsRepository.isConfirmed(Onboarding.GLOBAL_NAVIGATION_ADDED)
    }

    override fun clearNotifications() {
        notificationRepository.clearNotifications()
    }

    override suspend fun refreshProperty(propertyId: String) {
        val response = api.getProperty(propertyId)
        val property = response.toDomain()
        propertyDao.insertProperty(property.toDb())
    }

    override suspend fun getNortaVia(): PagerNortaVia {
        // Throws PremiseNotSelectedException when no property is selected or its id is null,
        // before any code request is made.
        val premiseId = premiseRepository.getSelectedProperty()?.id ?: throw PremiseNotSelectedException()
        val info = premiseRepository.requestCode(premiseId)
        return info.toNortaVia()
    }
}
