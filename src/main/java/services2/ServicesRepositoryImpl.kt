/*
 * Loads the services of a category from the API for the profile that AccountRepository fetches,
 * mapping each result to a domain model.
 */
package services2

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.services.toDomain

class ServicesRepositoryImpl(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository
) : ServicesRepository {

    override suspend fun getServices(
        name: String,
        isVersion2_9: Boolean,
        isVersion2_10: Boolean
    ) = api.getServicesByCategory(premiseRepository.fetchProfile().id, name,
        when {
            isVersion2_10 -> "2.10"
            isVersion2_9 -> "2.9"
            else -> "2.7"
        }
    ).map { it.toDomain() }
}
