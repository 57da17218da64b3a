package similar.state

/**
 * Defaults to loading with an empty premise list.
 */
internal data class SimilarState(
    val premises: List<PremiseListData.PremiseData> = emptyList(),
    val loading: Boolean = true
)
