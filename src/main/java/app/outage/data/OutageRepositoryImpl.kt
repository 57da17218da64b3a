/*
 * Loads an outage by first fetching the current profile, then querying the API with that premise's
 * id, and mapping the response together with the premise address.
 */
package app.outage.data

import app.account.repository.AccountRepository
import outages.api.OutageApi
import app.outage.Outage
import app.outage.mapping.toOutage

class OutageRepositoryImpl(
    private val api: OutageApi,
    private val premiseRepository: AccountRepository,
) : OutageRepository {
    override suspend fun getOutage(outageId: String): Outage {
        val premise = premiseRepository.fetchProfile()
        return api.fetchOutage(
            outageId = outageId,
            premiseId = premise.id
        ).toOutage(premise.address)
    }
}
