/*
 * Immutable snapshot of filter items, the selected item strings, and a loading flag that defaults
 * to true.
 */
package app.filter3

import app.filter2.ComplexFilterItem

data class ComplexFilterState(
    val data: List<ComplexFilterItem> = emptyList(),
    val selectedItems: Set<String>,
    val loading : Boolean = true
)
