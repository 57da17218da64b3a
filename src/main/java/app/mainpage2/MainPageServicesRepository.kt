/*
 * Loads main page services for the profile's id, picks an API version from two flags and maps the
 * results to domain objects.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.mappers.main_page.toDomain

class MainPageServicesRepository(
        private val api: ClientApi,
        private val premiseRepository: AccountRepository
): MainPageServicesSource {
    override suspend fun getMainPageServices(isLegacy: Boolean, useLatestVersion: Boolean): List<MainPageService> {
        val propertyId = premiseRepository.fetchProfile().id
        // useLatestVersion overrides isLegacy: (true, any) gives 2.10, (false, true) gives 2.9 and
        // (false, false) gives 2.7.
        val version = if (useLatestVersion) "2.10" else if (isLegacy) "2.9" else "2.7"
        return api.getMainPageServices(propertyId, version).map { it.toDomain() }
    }
}
