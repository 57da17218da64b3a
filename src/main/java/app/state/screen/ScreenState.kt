/*
 * Immutable screen snapshot: loading flag, optional premise title, optional untyped list.
 */
package app.state.screen

data class ScreenState(
    val isLoading: Boolean,
    val premiseTitle: String? = null,
    val data: List<Any?>? = null
)
