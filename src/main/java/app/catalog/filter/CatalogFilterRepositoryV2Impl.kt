package app.catalog.filter

import app.garrovan.CityStorage
import app.filter.AvailabilityStatus
import app.filter.CategoryFilter
import app.filter.FilterData
import app.graphql.queries.FiltersV2Query
import app.graphql.queries.FlatsCountV2Query
import filter.CoroutineLaunchers
import filter.FilterResult
import J3.b_2
import K3.C_2
import specs.projectcategoryFilters
import specs.specsV2

/**
 * Filter specs are fixed per instance; switching between the two spec sets means constructing a
 * new repository.
 */
class CatalogFilterRepositoryV2Impl(
    useAlternateSpecs: Boolean,
    private val apolloClient: b_2,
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
            studyObserverArray = apolloClient.r(
                FiltersV2Query(
                    city = C_2.a(city),
                    type = C_2.a(categoryFilter.id)
                )
            ).b().c?.allGlobalFlatsSpecsV2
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
            response = apolloClient.r(
                FlatsCountV2Query(
                    type = C_2.a(filterData.type.id),
                    priceMin = C_2.a(filterData.priceMin),
                    priceMax = C_2.a(filterData.priceMax),
                    areaMin = C_2.a(filterData.areaMin),
                    areaMax = C_2.a(filterData.areaMax),
                    floorMin = C_2.a(filterData.floorMin),
                    floorMax = C_2.a(filterData.floorMax),
                    completion_year = C_2.a(filterData.completionDate),
                    building = C_2.a(filterData.building),
                    project = C_2.a(filterData.project),
                    rooms = C_2.a(filterData.rooms),
                    city = C_2.a(filterData.cityId),
                    features = C_2.a(filterData.features),
                    specialOffers = C_2.a(filterData.specialOffers),
                    statuses = C_2.a(AvailabilityStatus.defaultStatuses()),
                    sections = C_2.a(filterData.sections),
                    andSpecialOffers = C_2.a(filterData.andSpecialOffers),
                )
            )
                .b()
                .c?.allGlobalFlatsFacetsV2
                ?: throw IllegalArgumentException("Filter result data not correct"),
            specs = specs
        ) ?: throw IllegalArgumentException("Filter result data not correct")
    }
}
