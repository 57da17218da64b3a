/*
 * Generic section state whose defaults are empty, loading, open and error-free.
 */
package app.torvano

data class TorvaNoSectionState<D>(
    val data: List<D> = emptyList(),
    val loading: Boolean = true,
    val open: Boolean = true,
    val error: Boolean = false,
)
