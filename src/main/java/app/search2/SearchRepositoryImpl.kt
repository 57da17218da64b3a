package app.search2

import app.api.ClientApi

class SearchRepositoryImpl(private val api: ClientApi) : DataSource {
    
    /**
     * The key is passed to getLegalDocument unchanged, and the body comes back as its text.
     */
    override suspend fun loadData(key: String): String {
        return api.getLegalDocument(key).string()
    }

}
