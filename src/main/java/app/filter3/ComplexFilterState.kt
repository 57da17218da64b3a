package app.filter3

/**
 * selectedItems has no default and must always be passed; loading starts as true.
 */
data class ComplexFilterState(
    val data: List<Any> = emptyList(),
    val selectedItems: Set<Any>,
    val loading : Boolean = true
)
