/*
 * Holds a screen's loading flag and optional item list.
 */
package screenstate2

data class ScreenState<TData>(
    val loading: Boolean = true,
    val data: List<TData>? = null,
)
