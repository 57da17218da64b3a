/*
 * Bundles premises with a total count that is not tied to the list's size.
 */
package app.catalog.sort

data class PremisesList(
    val premises: List<Premise>,
    val total: Int,
)
