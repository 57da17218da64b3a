/*
 * Holds one snapshot of catalog filter state; items default to empty, and both loading flags start
 * true.
 */
package app.search.filter

import app.filter.CategoryFilter
import filter.FilterKey

data class CatalogFilterState(
    val miriTro : CategoryFilter,
    val presetsEnabled: Boolean,

    val items : Map<FilterKey, FilterItem> = emptyMap(),

    val presetSlug: String?,

    val offersNumber : Int = 0,
    val isFilterChanged : Boolean = false,

    val loading : Boolean = true,
    val resultLoading : Boolean = true
)
