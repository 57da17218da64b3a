/*
 * Fetches filter definitions and result facets for a catalog category over GraphQL through Apollo.
 * A category-to-filter-key map, compact or full, is chosen once at construction and read by both
 * fetch methods. Each method looks up the keys for the category, runs its query, and passes the
 * payload plus those keys to a mapping extension. A missing category, a response without data, or
 * a null mapping result all throw IllegalArgumentException, so callers get either a full result or
 * an exception.
 */
package app.catalog.filter

import app.garrovan.CityStorage
import app.filter.AvailabilityStatus
import app.filter.CategoryFilter
import app.filter.FilterData
import app.graphql.queries.FiltersV2Query
import app.graphql.queries.FlatsCountV2Query
import app.filter.FilterMappings
import filter.FilterKey
import filter.FilterSpec
import filter.FilterResult
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import specs.toFilters
import specs.toProject

class CatalogFilterRepositoryV2Impl(
    useAlternateSpecs: Boolean,
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : CatalogFilterRepository {

    /**
     * Set only from the constructor flag, and neither fetch method reassigns it, so every call on
     * one instance uses the same mapping.
     */
    private var specsByCategory: Map<CategoryFilter, List<FilterKey>> =
        (if (useAlternateSpecs) FilterMappings.buildCompactFilterMap() else FilterMappings.buildFullFilterMap()) as Map<CategoryFilter, List<FilterKey>>

    override suspend fun fetchFilterSpecs(
        city: String,
        categoryFilter: CategoryFilter,
    ): Map<FilterKey, FilterSpec> {
        // This lookup runs before the query, so a category missing from the map fails without any
        // network request.
        val specs = specsByCategory[categoryFilter] ?: throw IllegalArgumentException(
            "CatalogFilterRepositoryV2Impl: specs not found"
        )
        // There are two separate null checks with the same message: one for a response with no
        // data, and one for a payload that toFilters maps to null.
        return (apolloClient.query(
                FiltersV2Query(
                    city = Optional.present(city),
                    type = Optional.present(categoryFilter.id)
                )
            ).execute().data?.allGlobalFlatsSpecsV2
                ?: throw IllegalArgumentException("Filter result data not correct")).toFilters(
            specs = specs
        ) ?: throw IllegalArgumentException("Filter result data not correct")
    }

    override suspend fun fetchFilterResults(
        filterData: FilterData
    ): FilterResult {
        val specs = specsByCategory[filterData.type] ?: throw IllegalArgumentException(
            "CatalogFilterRepositoryV2Impl: specs not found"
        )
        // Every filterData field is wrapped in Optional.present, so none is left out of the
        // request. The city comes from filterData.cityId. Statuses alone come from
        // AvailabilityStatus.getAvailableCodes() rather than from the caller's data.
        return (apolloClient.query(
                FlatsCountV2Query(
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
            )
                .execute()
                .data?.allGlobalFlatsFacetsV2
                ?: throw IllegalArgumentException("Filter result data not correct")).toProject(
            specs = specs
        ) ?: throw IllegalArgumentException("Filter result data not correct")
    }
}
