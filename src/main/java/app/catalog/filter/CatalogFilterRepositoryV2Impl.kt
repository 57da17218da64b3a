package app.catalog.filter

import app.garrovan.CityStorage
import app.filter.AvailabilityStatus
import app.filter.CategoryFilter
import app.filter.FilterData
import app.graphql.queries.FiltersV2Query
import app.graphql.queries.FlatsCountV2Query
import filter.CoroutineLaunchers
import filter.FilterResult
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import specs.projectcategoryFilters
import specs.specsV2

/**
 * Filter specs are fixed per instance; switching between the two spec sets means constructing a
 * new repository.
 */
class CatalogFilterRepositoryV2Impl(
    useAlternateSpecs: Boolean,
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : CatalogFilterRepository {

    /**
     * Chosen once at construction. A category missing from this map makes both fetch methods throw
     * before any query is sent.
     */
    private var specsByCategory: Map<CategoryFilter, List<FlatsCountV2Query.GlobalFlatsFacet>> =
        if (useAlternateSpecs) CoroutineLaunchers.specsV2() else CoroutineLaunchers.specsV1()

    override suspend fun fetchFilterSpecs(
        city: String,
        categoryFilter: CategoryFilter,
    ): Map<FilterNames, Any?> {
        val specs = specsByCategory[categoryFilter] ?: throw IllegalArgumentException(
            "CatalogFilterRepositoryV2Impl: specs not found"
        )
        // A null allGlobalFlatsSpecsV2 and a null result from specsV2 both raise the same
        // IllegalArgumentException message.
        return specsV2(
            studyObserverArray = apolloClient.query(
                FiltersV2Query(
                    city = Optional.present(city),
                    type = Optional.present(categoryFilter.id)
                )
            ).execute().data?.allGlobalFlatsSpecsV2
                ?: throw IllegalArgumentException("Filter result data not correct"),
            specs = specs
        ) ?: throw IllegalArgumentException("Filter result data not correct")
    }

    /**
     * The city comes from filterData.cityId here, not from a separate parameter as in
     * fetchFilterSpecs.
     */
    override suspend fun fetchFilterResults(
        filterData: FilterData
    ): FilterResult {
        val specs = specsByCategory[filterData.type] ?: throw IllegalArgumentException(
            "CatalogFilterRepositoryV2Impl: specs not found"
        )
        // statuses ignores filterData and always sends AvailabilityStatus.defaultStatuses(). Both
        // null cases below share one error message.
        return projectcategoryFilters(
            response = apolloClient.query(
                FlatsCountV2Query(
                    type = Optional.present(filterData.type.id),
                    priceMin = Optional.present(filterData.priceMin),
                    priceMax = Optional.present(filterData.priceMax),
                    areaMin = Optional.present(filterData.areaMin),
                    areaMax = Optional.present(filterData.areaMax),
                    floorMin = Optional.present(filterData.floorMin),
                    floorMax = Optional.present(filterData.floorMax),
                    completion_year = Optional.present(filterData.completionDate),
                    building = Optional.present(filterData.building),
                    project = Optional.present(filterData.project),
                    rooms = Optional.present(filterData.rooms),
                    city = Optional.present(filterData.cityId),
                    features = Optional.present(filterData.features),
                    specialOffers = Optional.present(filterData.specialOffers),
                    statuses = Optional.present(AvailabilityStatus.defaultStatuses()),
                    sections = Optional.present(filterData.sections),
                    andSpecialOffers = Optional.present(filterData.andSpecialOffers),
                )
            )
                .execute()
                .data?.allGlobalFlatsFacetsV2
                ?: throw IllegalArgumentException("Filter result data not correct"),
            specs = specs
        ) ?: throw IllegalArgumentException("Filter result data not correct")
    }
}
