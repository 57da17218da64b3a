/*
 * Serves services-page data from ClientApi and maps each response into domain models;
 * fetchServicePages first needs the profile id from AccountRepository.
 */
package app.services

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.domain.services_page.AvailableUserServices
import com.beldevia.data.model.domain.services_page.ServiceItem
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.service.toDomain as toAvailableServices

class AvailableServicesRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : AccountService {

    override suspend fun fetchAvailableServices(): AvailableUserServices {
        return api.getAvailableUserServices().toAvailableServices()
    }

    override suspend fun fetchServicePages(): List<ServiceItem> {
        // The profile is fetched first because its id is the argument of the help-section request.
        val profile = premiseRepository.fetchProfile()
        return api.getHelpSection(profile.id)
            .map { it.toDomain() }
    }
}
