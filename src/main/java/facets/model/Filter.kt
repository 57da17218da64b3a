/*
 * Immutable, nullable model of a filter result: an optional count and facets, each of which may
 * carry a named min/max range.
 */
package facets.model

data class Filter(
    val count: Int?,
    val facets: List<Facet?>?
) {
    data class Facet(
        val __typename: String,
        val onRangeFacetType: OnRangeFacetType?
    )
    data class OnRangeFacetType(
        val name: String?,
        val range: Range?,
    )
    data class Range(
        val min: Double?,
        val max: Double?,
    )
}
