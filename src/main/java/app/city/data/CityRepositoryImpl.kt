package app.city.data

import app.garrovan.CityStorage
import app.data.mapper.toListings
import app.data.mapper.toPriceRange
import app.filter.AvailabilityStatus
import app.filter.CategoryFilter
import app.graphql.queries.LotPriceQuery
import app.graphql.queries.PremisesInfoQuery
import app.coroutine.context.ApolloClient
import com.apollographql.apollo3.api.Optional

class CityRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : PriceRepository {

    override suspend fun getQuote(
        article: String,
        fallbackPk: String,
        category: CategoryFilter
    ): List<Listing> {

        // The fallback is only queried when no article is given
        val title = article.takeUnless { it.isNotEmpty() }
            ?.let { listOf(fallbackPk) }

        val response = apolloClient
            .query(
                PremisesInfoQuery(
                    article = Optional.presentIfNotNull(article),
                    title = Optional.presentIfNotNull(title),
                    category = Optional.present(category.id),
                    availability = Optional.present(AvailabilityStatus.defaultValue())
                )
            )
            .execute()

        val listings = response.data
            ?.allGlobalFlatsV2
            ?.toListings()

        // An empty list is returned as is; only a missing data or allGlobalFlatsV2 field reaches
        // the throw.
        listings?.let { return it }

        throw IllegalArgumentException("premise data not found")
    }

    override suspend fun getPrices(
        flatId: String,
        category: List<String>?,
        type: Boolean,
        area: List<Long>?,
        calculatorType: String?
    ): PriceRange? {

        val resultByType = apolloClient
            .query(
                LotPriceQuery(
                    flatId = flatId,
                    exclude = Optional.present(category),
                    heatedOnly = Optional.present(type),
                    areas = Optional.presentIfNotNull(area?.map { it.toDouble() }),
                    calculatorType = Optional.presentIfNotNull(
                        calculatorType?.takeUnless { it.isEmpty() }
                    )
                )
            )
            .execute()

        // Unlike getQuote, missing data gives null here rather than an exception.
        return resultByType.data
            ?.result
            ?.toPriceRange()
    }

    /**
     * Throws when no city is stored or it has no slug.
     */
    override fun getCurrencyCode(): String = cityStorage.getCity()?.slug ?: throw IllegalArgumentException("City slug not found")
}
