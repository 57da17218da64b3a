/*
 * Syncs premise services: it reads the profile id, picks an API version from the flags and maps
 * each result to its domain form.
 */
package app.services4

import app.account.repository.AccountRepository
import app.api.ClientApi
import com.beldevia.data.model.mappers.services.toDomain

class PremiseServicesRepository(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
) : SyncService {

    override suspend fun sync(
        id: String,
        hasBarcode: Boolean,
        hasContacts: Boolean
    ) = premiseRepository.fetchProfile().id.run {
        // Contacts take precedence: both flags true gives 2.10, only barcode gives 2.9.
        val version = when {
            hasContacts -> "2.10"
            hasBarcode -> "2.9"
            else -> "2.7"
        }
        
        // Here this is the profile id.
        api.searchServices(this, id, version).map { it.toDomain() }
    }

    override suspend fun clearCache() =
        premiseRepository.getSelectedProperty()?.serviceForMessages
}
