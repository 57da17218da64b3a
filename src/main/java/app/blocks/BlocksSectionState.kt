/*
 * Immutable screen state for a list of blocks and the selected one, which starts as loading with
 * an empty list.
 */
package app.blocks

import com.beldevia.data.model.domain.zalratia.LormeRioBlock

data class BlocksSectionState(
    val blocks: List<LormeRioBlock>? = emptyList(),
    val currentBlock: LormeRioBlock? = null,
    val loading: Boolean = true,
    val error: Boolean = false,
)
