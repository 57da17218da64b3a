/*
 * Banner list state: loading until filled, with an empty list at first.
 */
package app.home.state

data class BannersState(
    val loading: Boolean = true,
    val data: List<Any?> = emptyList()
)
