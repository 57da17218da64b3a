package app.search2

import app.api.ClientApi

class SearchRepositoryImpl(private val api: ClientApi) : DataSource {
    
    /**
     * The key is passed to getLegalDocument unchanged, and the body comes back untyped as Any?.
     */
    override suspend fun loadData(key: String): Any? {
        return api.getLegalDocument(key).body()
    }

}
