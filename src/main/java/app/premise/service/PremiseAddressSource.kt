/*
 * Connects the session contract to the account and notification repositories. Refreshing returns
 * the newly selected property's address. Clearing only reports whether the profile's company type
 * is a builder. The two flows are passed through from the repositories: unread notifications, and
 * the repository's own session stream.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.notifications.NotificationsRepository
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.SelectedPremiseAddress
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.toAddress
import kotlinx.coroutines.flow.Flow

class PremiseAddressSource(
    private val premiseRepository: AccountRepository,
    private val notificationsRepository: NotificationsRepository,
) : SessionRepository {

    override suspend fun refreshSession(): SelectedPremiseAddress {
        val property = premiseRepository.refreshSelectedProperty()
            ?: throw PremiseNotSelectedException()
        return property.toAddress()
    }

    override suspend fun clearSessionData(): Boolean {
        val property = premiseRepository.fetchProfile()
        // Nothing is cleared here; the result is true only for builder companies.
        return property.companyType == CompanyType.BUILDER
    }

    override fun sessionFlow(): Flow<Boolean> =
        notificationsRepository.hasUnreadNotifications()

    override fun profileFlow(): Flow<String> =
        premiseRepository.sessionFlow()
}
