package app.banners.data

import app.graphql.queries.CitiesListWithCurrentQuery

/**
 * The cities and the server's current city, in one GraphQL answer.
 */
interface BannersRepository {
    suspend fun fetchCities(): CitiesListWithCurrentQuery.Data?
}
