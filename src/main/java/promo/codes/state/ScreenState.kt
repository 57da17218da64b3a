/*
 * Holds a screen's loading flag and its optional list of items.
 */
package promo.codes.state

data class ScreenState<T>(
    val isLoading: Boolean,
    val data: List<T>? = null,
)
