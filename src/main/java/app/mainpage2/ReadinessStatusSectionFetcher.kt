/*
 * Fetches the profile on every call, then requests the readiness status by that profile's id and
 * maps the response to its domain form.
 */
package app.mainpage2

import app.api.ClientApi
import app.account.repository.AccountRepository
import com.beldevia.data.model.mappers.main_page.toDomain

class ReadinessStatusSectionFetcher(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : ReadinessStatusSectionSource {
    override suspend fun loadReadinessStatus() =
        api.getReadinessStatus(premiseRepository.fetchProfile().id).toDomain()
}
