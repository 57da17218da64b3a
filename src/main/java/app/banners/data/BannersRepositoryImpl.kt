/*
 * Loads city data through one Apollo GraphQL query.
 */
package app.banners.data

import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.CitiesListWithCurrentQuery

class BannersRepositoryImpl(
    private val client: ApolloClient
) : BannersRepository {

    /**
     * The result may be null.
     */
    override suspend fun fetchCities(): CitiesListWithCurrentQuery.Data? {
        // Only the response data is returned, so the response's errors list is dropped here.
        return client.query(CitiesListWithCurrentQuery()).execute().data
    }

}
