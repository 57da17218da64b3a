/*
 * Loads service and category lists for the account's profile from the client API and maps them to
 * domain models. It also exposes the selected premise and the unread-notification state.
 * startSession and closeSession both fetch the profile first, then pass its id as the address to
 * the API together with a fixed version string.
 */
package app.session2

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.notifications.NotificationsRepository
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.SelectedPremiseAddress
import com.beldevia.data.model.domain.categories_page.Category
import com.beldevia.data.model.domain.categories_page.Service
import com.beldevia.data.model.domain.toAddress
import com.beldevia.data.model.mappers.categories_page.toDomain
import com.beldevia.data.model.network.categories_page.CategoryNt
import com.beldevia.data.model.network.categories_page.ServiceNt

class CategoriesRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
    private val notificationsRepository: NotificationsRepository
) : SessionService {

    override suspend fun startSession(isLegacy: Boolean, isNewest: Boolean): List<Service> {
        val address = premiseRepository.fetchProfile().id
        // isNewest takes precedence: when it is true the result is "2.10" whatever isLegacy is.
        // Otherwise isLegacy true gives "2.8" and false gives "2.7".
        val contractNumber = if (isNewest) {
            "2.10"
        } else {
            if (isLegacy) {
                "2.8"
            } else {
                "2.7"
            }
        }
        return api.getRecommendedServices(address, contractNumber)
            .map(ServiceNt::toDomain)
    }

    override suspend fun refreshSession(): SelectedPremiseAddress {
        // A null from refreshSelectedProperty() is reported as PremiseNotSelectedException instead
        // of being returned.
        return premiseRepository.refreshSelectedProperty()?.toAddress() ?: throw PremiseNotSelectedException()
    }

    override suspend fun closeSession(): List<Category> {
        val address = premiseRepository.fetchProfile().id
        // Uses its own fixed version string, "2.9", regardless of the flags that startSession
        // takes.
        return api.getServiceCategories(address, "2.9")
            .map(CategoryNt::toDomain)
    }

    /**
     * Delegates straight to the notifications repository; no API call is made here.
     */
    override fun getSessionInfo() = notificationsRepository.hasUnreadNotifications()
}
