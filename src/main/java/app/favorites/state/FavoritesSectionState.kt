package app.favorites.state

/**
 * Data for one favorites section.
 * [loading] is a flag indicating the progress.
 */
data class FavoritesSectionState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = true
)
