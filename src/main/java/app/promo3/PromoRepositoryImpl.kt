/*
 * Loads promo presets for one city through Apollo. The city id comes from local storage, or else
 * from a server query for the current city. If neither has one, CityNotSelectedException is
 * thrown. That id is then sent with LotPresetsQuery, and the presetFilter result is converted with
 * mapFilters.
 */
package app.promo3

import app.preset.Preset
import app.catalog.filters.mapFilters
import app.garrovan.CityStorage
import app.filter.City
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.LotPresetsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.beldevia.data_buyer.exceptions.CityNotSelectedException
import kotlinx.coroutines.flow.Flow

class PromoRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage
) : PromoRepository {
    /**
     * Emits Unit only, so collectors learn that the city changed and must call fetchPromos for new
     * data.
     */
    override val cityFlow: Flow<Unit>
        get() = cityStorage.observeCity()

    override suspend fun fetchPromos(): List<Preset> {
        // Falls back to the server-side current city when none is stored locally
        val cityId =
            cityStorage.loadCity()?.id ?: resolveCityName() ?: throw CityNotSelectedException()
        // A response with no data or no presetFilter becomes IllegalArgumentException.
        return apolloClient
            .query(LotPresetsQuery(city = Optional.presentIfNotNull(cityId)))
            .execute()
            .data
            ?.presetFilter
            ?.mapFilters()
            ?: throw IllegalArgumentException("Promos data not correct")
    }

    /**
     * Returns the server's current city id, not a name. It is null when the response has no data
     * or no current city.
     */
    private suspend fun resolveCityName(): String? {
        val response: ApolloResponse<CurrentCityQuery.Data> =
            apolloClient.query(CurrentCityQuery()).execute()
        return response.data?.currentCity?.id
    }
}
