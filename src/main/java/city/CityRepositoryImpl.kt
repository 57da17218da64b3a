/*
 * Loads cities and premises through an Apollo GraphQL client and keeps the chosen city in
 * CityStorage. load saves a server city picked by id, and refresh returns the stored city, asking
 * the server for its current city only when none is stored. observe returns the storage's own
 * flow, so the saveCity call in load is what reaches observers. update fetches one catalog page
 * for a FilterData, sort and cursor. Each query method throws IllegalArgumentException when its
 * data is missing instead of returning null.
 */
package city

import com.apollographql.apollo3.ApolloClient
import app.catalog.sort.PremisesList
import app.catalog.sort.SortOption
import app.garrovan.CityStorage
import app.filter.AvailabilityStatus
import app.filter.City
import app.filter.FilterData
import app.graphql.queries.CitiesListQuery
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.PremisesListQuery
import app.mapping.toCities
import app.mapping.toCity
import app.mapping.toProductList
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.Flow

public class CityRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage
): FlowSource {

    override fun observe(): Flow<Unit> {
        return cityStorage.observeCity()
    }

    override suspend fun load(cityId: String?) {
        val response = apolloClient.query(CitiesListQuery()).execute()

        val allCities = response.data?.allCities?.edges
        val availableCities = allCities.toCities()

        // The full list is fetched on every call and searched here. An id absent from it ends in
        // the exception and nothing is saved, and so does a null cityId unless some city has a
        // null id.
        val selectedCity = availableCities.find { city -> city.id == cityId }
            ?: throw IllegalArgumentException("Can't find city with ID: $cityId. Please check buyer catalog filters")

        cityStorage.saveCity(selectedCity)
    }

    override suspend fun refresh(): City {
        // A stored city is used before asking the server
        val cachedCity = cityStorage.loadCity()
        if (cachedCity != null) {
            return cachedCity
        }

        // This is reached only when nothing is stored. The fetched city is returned but not saved,
        // so later calls keep querying until a city is saved.
        val response = apolloClient.query(CurrentCityQuery()).execute()
        val selectedCity = response.data?.currentCity
        return selectedCity?.let { it.toCity() }
            ?: throw IllegalArgumentException("Current city data not correct")
    }

    override suspend fun update(
        filterData: FilterData,
        endCursor: String?,
        sort: SortOption?
    ): PremisesList {
        return requestCatalog(filterData, endCursor, sort)
    }

    /**
     * Every argument is wrapped in Optional.present, so a null filter value or a null endCursor is
     * sent as an explicit null rather than left out of the query. Each request asks for 10 items.
     */
    private suspend fun requestCatalog(
        filterData: FilterData,
        endCursor: String?,
        sort: SortOption?
    ): PremisesList {
        // Statuses always come from AvailabilityStatus.getAvailableCodes(), never from filterData. A
        // null sort sends a null orderBy.
        val response = apolloClient.query(
            PremisesListQuery(
                first = Optional.present(10),
                after = Optional.present(endCursor),
                orderBy = Optional.present(sort?.id),
                type = Optional.present(filterData.type.id),
                fullFinalPriceMin = Optional.present(filterData.priceMin),
                fullFinalPriceMax = Optional.present(filterData.priceMax),
                areaMin = Optional.present(filterData.areaMin),
                areaMax = Optional.present(filterData.areaMax),
                floorMin = Optional.present(filterData.floorMin),
                floorMax = Optional.present(filterData.floorMax),
                completionDate = Optional.present(filterData.completionDate),
                building = Optional.present(filterData.building),
                project = Optional.present(filterData.project),
                rooms = Optional.present(filterData.rooms),
                city = Optional.present(filterData.cityId),
                features = Optional.present(filterData.features),
                specialOffers = Optional.present(filterData.specialOffers),
                statuses = Optional.present(AvailabilityStatus.getAvailableCodes()),
                section = Optional.present(filterData.sections),
                andSpecialOffers = Optional.present(filterData.andSpecialOffers),
            )
        ).execute()

        // A response without allGlobalFlatsV2 throws instead of yielding an empty list.
        return response.data?.allGlobalFlatsV2?.let { it.toProductList() }
            ?: throw IllegalArgumentException("Catalog info data not correct")
    }

    public companion object

}
