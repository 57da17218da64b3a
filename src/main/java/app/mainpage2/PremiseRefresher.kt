/*
 * Sends a smart home availability request for the profile's id and waits for it, without using the
 * response.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.net.awaitCall

class PremiseRefresher(
        private val api: ClientApi,
        private val premiseRepository: AccountRepository
): ApartmentRepository {
    override suspend fun refreshPremiseData() {
        val propertyId = premiseRepository.fetchProfile().id
        awaitCall(api.getSmartHomeAvailability(propertyId))
    }
}
