/*
 * Fetches the phone directory for a filter string from the client API and maps the response into
 * the domain model.
 */
package app.phonedirectory.data

import app.api.ClientApi
import com.beldevia.data.model.domain.phone_directory.PhoneDirectory
import com.beldevia.data.model.mappers.phone_directory.toDomain

class PhoneDirectoryRepository(private val api: ClientApi):PhoneDirectorySource
{
    override suspend fun fetch(filter: String): PhoneDirectory {
        return api.getPhoneDirectory(filter)
        .toDomain()
    }
}
