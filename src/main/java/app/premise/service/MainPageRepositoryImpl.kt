/*
 * Loads the main-page services for the current profile's premise. The consent flag picks which of
 * two API version strings is sent. The response is mapped to premium services and cut down to the
 * first six.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.premium2.PremiumService
import app.premium2.toPremiumService

class MainPageRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : ConsentWriter {
    override suspend fun saveConsent(isConsentGranted: Boolean): List<PremiumService> {
        val premiseId = premiseRepository.fetchProfile().id
        val page = api.getMainPageServices(
            premiseId = premiseId,
            version = if (isConsentGranted) "2.10" else "2.9"
        )

        // take(6) keeps at most the first six mapped entries in response order; a shorter list is
        // returned whole.
        return page.map { it.toPremiumService() }.take(6)
    }
}
