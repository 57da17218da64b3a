/*
 * Holds the emergency section's optional data plus loading and error flags.
 */
package emergency3

import com.beldevia.data.model.domain.main_page.EmergencySectionData

data class EmergencySectionState(
    val data: EmergencySectionData? = null,
    val isLoading: Boolean,
    val isError: Boolean
)
