/*
 * Holds a screen's loading flag, optional premise title and untyped item list.
 */
package app.premise.state

data class ScreenState(
    val isLoading: Boolean,
    val premiseTitle: String? = null,
    val data: List<Any?>? = null
)
