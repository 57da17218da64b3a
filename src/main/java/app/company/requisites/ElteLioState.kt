/*
 * Screen state holding a list of entries and a loading flag.
 */
package app.company.requisites

data class ElteLioState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = false
)
