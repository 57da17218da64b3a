package app.phonedirectory.data

import app.api.ClientApi
import com.beldevia.data.model.mappers.phone_directory.toDomain

class PhoneDirectoryRepository(private val api: ClientApi):RemoteQuery
{
    // Passes the filter unchanged to the API and maps the reply to the domain model.
    override suspend fun fetch(filter: String): PhoneDirectoryInfo {
        return api.getPhoneDirectory(filter)
        .toDomain()
    }
}
