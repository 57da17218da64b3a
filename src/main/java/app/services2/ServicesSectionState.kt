package app.services2

/**
 * By default a section starts open and loading, with no items and no error.
 */
data class ServicesSectionState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = true,
    val open: Boolean = true,
    val error: Boolean = false
)
