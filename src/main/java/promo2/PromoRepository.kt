/*
 * Loads promo pages for the current city over GraphQL. The city id comes from storage first, and
 * the server is asked only when none is stored. The same city storage supplies the change stream
 * and the displayed city name.
 */
package promo2

import com.apollographql.apollo3.api.Optional
import app.filter.City
import app.garrovan.CityStorage
import com.apollographql.apollo3.ApolloClient
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.PromosQuery
import app.news.repository.toNewsPages
import com.beldevia.data_buyer.exceptions.CityNotSelectedException
import app.promo4.Promo
import kotlinx.coroutines.flow.Flow

class PromoRepository(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : TextSource {

    override suspend fun loadText(lastId: Int): List<Promo> {
        // Throws CityNotSelectedException when neither storage nor the server yields an id.
        val currentCityId = cityStorage.loadCity()?.id ?: fetchCity() ?: throw CityNotSelectedException()
        val res = apolloClient.query(
            PromosQuery(
                projectsCity = Optional.presentIfNotNull(currentCityId),
                first = Optional.presentIfNotNull(lastId)
            )
        ).execute()

        // A response without data or allNews raises IllegalArgumentException rather than returning
        // an empty list.
        return res.data?.allNews?.toNewsPages() ?: throw IllegalArgumentException("Promos data not correct")
    }

    private suspend fun fetchCity() = apolloClient
        .query(CurrentCityQuery())
        .execute()
        .data
        ?.currentCity
        ?.id

    override fun observeText(): Flow<Unit> = cityStorage.observeCity()
    /**
     * Gives an empty string when no city is stored.
     */
    override fun currentText() = cityStorage.loadCity()?.name ?: ""
}
