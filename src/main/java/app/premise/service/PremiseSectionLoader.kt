/*
 * Fetches the premise summary for the current profile's id and converts it into section data
 * tagged with that same id. The result is returned to the caller of clearCache.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.premium2.toPremiseSectionData

class PremiseSectionLoader(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : CacheCleaner {

    override suspend fun clearCache(): Any? {
        val premiseId = premiseRepository.fetchProfile().id
        val section = api.getPremiseSummary(premiseId)
        return section.toPremiseSectionData(premiseId)
    }
}
