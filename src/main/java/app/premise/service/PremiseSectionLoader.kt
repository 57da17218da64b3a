package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.premium2.toPremiseSectionData
import com.beldevia.data.model.domain.Property

class PremiseSectionLoader(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : CacheCleaner {

    override suspend fun clearCache(): Any? {
        // The non-null cast throws on a null or non-Property profile, so no request is sent then.
        val premiseId = (premiseRepository.fetchProfile() as Property).id
        val section = api.getPremiseSummary(premiseId)
        return section.toPremiseSectionData(premiseId)
    }
}
