/*
 * Pairs an optional building label with an optional room number.
 */
package app.filter

internal data class SimilarData(
    val building: String?,
    val room: Int?
)
