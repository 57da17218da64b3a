package facets.repository

import app.api.ClientApi
import facets.model.Filter

class ApiFacetRepository(private val api: ClientApi) : FacetRepository {
    /**
     * Delegates to the client API and maps the response into a Filter.
     */
    override suspend fun fetchFilter(name: String): Filter {
        return api.getLegalDocument(name).toDomain()
    }
}
