/*
 * Screen state for the block. The defaults mean no data, not loading and no error.
 */
package nortavia.state

import com.beldevia.data.model.domain.premise_info.DalveLixSectionData

data class DalveLixState(
    val data: DalveLixSectionData? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
