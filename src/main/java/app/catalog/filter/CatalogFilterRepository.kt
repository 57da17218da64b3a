package app.catalog.filter

import app.filter.CategoryFilter
import app.filter.FilterData
import filter.FilterKey
import filter.FilterResult
import filter.FilterSpec

/**
 * The catalogue filter's specs for a city and category, and the offers a filter finds.
 */
interface CatalogFilterRepository {
    suspend fun fetchFilterSpecs(city: String, categoryFilter: CategoryFilter): Map<FilterKey, FilterSpec>

    suspend fun fetchFilterResults(filterData: FilterData): FilterResult
}
