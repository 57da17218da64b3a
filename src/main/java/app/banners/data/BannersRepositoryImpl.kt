package app.banners.data

import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.CitiesListWithCurrentQuery

class BannersRepositoryImpl(
    private val client: ApolloClient
) : BannersRepository {

    /**
     * The result is untyped and may be null, so callers must check its type.
     */
    override suspend fun getBanners(): Any? {
        return client.query(CitiesListWithCurrentQuery()).execute().data
    }

}
