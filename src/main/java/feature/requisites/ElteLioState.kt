package feature.requisites

/**
 * Defaults give an empty, not-loading state, so no arguments are needed.
 */
data class ElteLioState(
    val data: List<UiRequisitesItem> = listOf(),
    val loading: Boolean = false,
)
