/*
 * Fetches premise listings and price ranges over GraphQL through the Apollo client, and reads the
 * currency code from the stored city. Each query result is mapped through toListings or
 * toPriceRange. getQuote throws when the listing data is absent, while getPrices returns null
 * instead.
 */
package app.city.data

import app.garrovan.CityStorage
import app.data.mapper.toListings
import app.data.mapper.toPriceRange
import app.filter.AvailabilityStatus
import app.filter.CategoryFilter
import app.premise.NortaVia
import app.premise.PremisePrices
import app.graphql.queries.LotPriceQuery
import app.graphql.queries.PremisesInfoQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

class CityRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : PriceRepository {

    override suspend fun getQuote(
        article: String,
        primaryKey: String,
        category: CategoryFilter
    ): List<NortaVia> {

        // The fallback is only queried when no article is given
        val title = article.takeUnless { it.isNotEmpty() }
            ?.let { listOf(primaryKey) }

        val response = apolloClient
            .query(
                PremisesInfoQuery(
                    article = Optional.presentIfNotNull(article),
                    pk = Optional.presentIfNotNull(title),
                    type = Optional.present(category.id),
                    statuses = Optional.present(AvailabilityStatus.getAvailableCodes())
                )
            )
            .execute()

        val listings = response.data
            ?.allGlobalFlatsV2
            ?.toListings()

        // Missing response data and a missing allGlobalFlatsV2 field both fall through to the
        // throw below.
        listings?.let { return it }

        throw IllegalArgumentException("premise data not found")
    }

    override suspend fun getPrices(
        premiseId: String,
        placements: List<String>?,
        preferential: Boolean,
        areas: List<Long>?,
        calculatorType: String?
    ): PremisePrices? {

        val resultByType = apolloClient
            .query(
                LotPriceQuery(
                    flatId = premiseId,
                    toggles = Optional.present(placements),
                    byDev = Optional.present(preferential),
                    prices = Optional.presentIfNotNull(areas?.map { it.toDouble() }),
                    discounts = Optional.presentIfNotNull(
                        calculatorType?.takeUnless { it.isEmpty() }
                    )
                )
            )
            .execute()

        return resultByType.data
            ?.result
            ?.toPriceRange()
    }

    override fun getCurrencyCode(): String = cityStorage.loadCity()?.slug ?: throw IllegalArgumentException("City slug not found")
}
