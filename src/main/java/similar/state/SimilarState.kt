/*
 * Similar-premise list state, starting empty and loading by default.
 */
package similar.state

import premise.model.SimilarPremise

internal data class SimilarState(
    val premises: List<SimilarPremise> = emptyList(),
    val loading: Boolean = true
)
