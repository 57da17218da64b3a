/*
 * Holds the display text of a range's upper and lower bounds, each nullable.
 */
package app.search.filter

data class RangeUi(
    val max: String?,
    val min: String?
)
