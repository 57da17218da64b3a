/*
 * Fetches the current profile id, requests the key service for it, and returns the mapped
 * serviceId, which may be null.
 */
package main.page.data

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.main_page.toDomain

class ServiceIdRepository(
    private val api: ClientApi,
    private val repository: AccountRepository,
) : ServiceIdSource {
    override suspend fun getServiceId(): String? {
        val id = repository.fetchProfile().id
        return api.getKeyService(id, "2.8").toDomain().serviceId
    }
}
