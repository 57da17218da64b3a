/*
 * Fetches the profile on every call, then requests meter readings by that profile's id and maps
 * the response to its domain form.
 */
package app.mainpage2

import app.api.ClientApi
import app.account.repository.AccountRepository
import com.beldevia.data.model.mappers.main_page.toDomain

class MetersSectionFetcher(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : MetersSectionSource {
    override suspend fun loadMeters() =
        api.getMeterReadings(premiseRepository.fetchProfile().id).toDomain()
}
