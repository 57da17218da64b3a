package app.outage.data

import app.account.repository.AccountRepository
import outages.api.OutageApi
import mapping.toOutage

class OutageRepositoryImpl(
    private val api: OutageApi,
    private val premiseRepository: AccountRepository,
) : OutageRepository {
    /**
     * The profile is fetched on every call, before the outage. A profile failure propagates and
     * skips the outage request.
     */
    override suspend fun getOutage(premiseId: String): Outage {
        val premise = premiseRepository.fetchProfile()
        return api.fetchOutage(
            premiseId = premiseId,
            buyerId = premise.id
        ).toOutage(premise.address)
    }
}
