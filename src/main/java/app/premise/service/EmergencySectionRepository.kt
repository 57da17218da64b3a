/*
 * Looks up the current profile id, then requests the outages banner for that id and maps the
 * response into emergency section domain data.
 */
package app.premise.service

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toDomain

class EmergencySectionRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : SyncSource {

    override suspend fun sync(): com.beldevia.data.model.domain.main_page.EmergencySectionData {
        val premiumId = premiseRepository.fetchProfile().id
        return api.getOutagesBanner(premiumId).toDomain()
    }
}
