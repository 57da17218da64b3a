/*
 * Screen state for an info section, starting with no data and loading set.
 */
package info.section

import com.beldevia.data.model.domain.premise_info.InfoSectionData

internal data class InfoSectionState(
    val data: InfoSectionData? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false
)
