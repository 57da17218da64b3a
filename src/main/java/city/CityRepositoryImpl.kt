package city

import J3.b_2
import app.catalog.sort.PremisesList
import app.catalog.sort.SortOption
import app.garrovan.CityStorage
import app.filter.AvailabilityStatus
import app.filter.City
import app.filter.FilterData
import app.graphql.queries.CitiesListQuery
import app.graphql.queries.CurrentCityQuery
import app.graphql.queries.PremisesListQuery
import app.mapping.ProductMapper
import app.mapping.ProductMappers
import K3.C_2
import kotlinx.coroutines.flow.Flow

public class CityRepositoryImpl(
    private val apolloClient: b_2,
    private val cityStorage: CityStorage
): FlowSource {

    override fun observe(): Flow<City?> {
        return cityStorage.observe()
    }

    /**
     * Downloads the whole city list and stores only the entry whose id equals cityId. If none
     * matches, it throws IllegalArgumentException and storage is left unchanged.
     */
    override suspend fun load(cityId: String) {
        val response = apolloClient.r(CitiesListQuery()).b()

        // Missing data or a missing list yields null here, which is handed to the mapper as is.
        val allCities = response.c?.allCities?.edges
        val availableCities = ProductMappers.toCities(allCities)

        val selectedCity = availableCities.find { city -> city.id == cityId }
            ?: throw IllegalArgumentException("Can't find city with ID: $cityId. Please check buyer catalog filters")

        cityStorage.save(selectedCity)
    }

    /**
     * A stored city is returned without any request. A city fetched from the server is returned
     * but never saved to storage here.
     */
    override suspend fun refresh(): City {
        // A stored city is used before asking the server
        val cachedCity = cityStorage.getCity()
        if (cachedCity != null) {
            return cachedCity
        }

        val response = apolloClient.r(CurrentCityQuery()).b()
        val selectedCity = response.c?.currentCity
        // Missing data or a missing currentCity throws IllegalArgumentException.
        return selectedCity?.let { ProductMappers.toCityFromSelection(it) }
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
     * Requests one page of at most 10 premises, continuing after endCursor.
     */
    private suspend fun requestCatalog(
        filterData: FilterData,
        endCursor: String?,
        sort: SortOption?
    ): PremisesList {
        // Statuses always come from AvailabilityStatus.defaultStatuses(), never from filterData. A
        // null sort sends a null orderBy.
        val response = apolloClient.r(
            PremisesListQuery(
                first = C_2.a(10),
                after = C_2.a(endCursor),
                orderBy = C_2.a(sort?.id),
                type = C_2.a(filterData.type.id),
                fullFinalPriceMin = C_2.a(filterData.priceMin),
                fullFinalPriceMax = C_2.a(filterData.priceMax),
                areaMin = C_2.a(filterData.areaMin),
                areaMax = C_2.a(filterData.areaMax),
                floorMin = C_2.a(filterData.floorMin),
                floorMax = C_2.a(filterData.floorMax),
                completionDate = C_2.a(filterData.completionDate),
                building = C_2.a(filterData.building),
                project = C_2.a(filterData.project),
                rooms = C_2.a(filterData.rooms),
                city = C_2.a(filterData.cityId),
                features = C_2.a(filterData.features),
                specialOffers = C_2.a(filterData.specialOffers),
                statuses = C_2.a(AvailabilityStatus.defaultStatuses()),
                section = C_2.a(filterData.sections),
                andSpecialOffers = C_2.a(filterData.andSpecialOffers),
            )
        ).b()

        // Missing data or a missing allGlobalFlatsV2 throws IllegalArgumentException instead of
        // returning an empty list.
        return response.c?.allGlobalFlatsV2?.let { ProductMapper.toProductList(it) }
            ?: throw IllegalArgumentException("Catalog info data not correct")
    }

    public companion object

}
