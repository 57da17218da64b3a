/*
 * Category list state with the same shape as BannersState: loading, with no items.
 */
package app.home.state

data class CategoriesState(
    val loading: Boolean = true,
    val data: List<Any?> = emptyList()
)
