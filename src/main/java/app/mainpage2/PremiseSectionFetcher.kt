/*
 * Fetches the profile on every call, then requests the premise summary by that profile's id and
 * maps the response to its domain form.
 */
package app.mainpage2

import app.api.ClientApi
import app.account.repository.AccountRepository
import com.beldevia.data.model.mappers.main_page.toDomain

class PremiseSectionFetcher(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : PremiseSectionSource {
    override suspend fun loadPremiseSection() =
        api.getPremiseSummary(premiseRepository.fetchProfile().id).toDomain()
}
