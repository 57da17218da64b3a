/*
 * Immutable state for a premises catalog screen, whose defaults describe a first load with
 * isLoading true and no city or error.
 */
package app.listing2

import app.catalog.sort.Premise
import app.catalog.sort.SortOptions.defaultOptions
import app.filter.City
import app.filter.FilterData

/**
 * Update by copy with changed fields; premises starts as ten entries built by defaultOptions(), so
 * even an unloaded state has items.
 */
data class PremisesCatalogUiState(
    val error: Throwable? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val currentCity: City? = null,
    val resetFiltersOnCityChanged: Boolean = true,
    val totalFilters: Int = 0,
    val currentPageId: Int = 0,
    val cardVariant: Size = Size.LARGE,
    val totalPremises: Int = 0,
    val sortVariant: SortOrder = SortOrder.POLARITY,
    val premises: List<Premise> = Array(10) { defaultOptions() }.toList(),
    val initFilterData: FilterData? = null,
    val filtersLoading: Boolean = false,
)
