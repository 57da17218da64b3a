package filter

/**
 * The facets the server counted, by filter; offersNumber is a separate count field.
 */
data class FilterResult(val items: Map<FilterKey, FilterSpec>, val offersNumber: Int)
