package filter

/**
 * Items are keyed by Int; offersNumber is a separate count field.
 */
data class FilterResult(val items: Map<Int, String>, val offersNumber: Int)
