/*
 * Readiness section UI state, which starts out loading with no data and no error.
 */
package ui.readiness

import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData

data class ReadinessStatusState(
    val data: ReadinessStatusSectionData? = null,
    val loading: Boolean = true,
    val error: Boolean = false,
)
