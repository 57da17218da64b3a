/*
 * Income section UI state: a loading flag and data, null by default.
 */
package app.lormerio

import com.beldevia.data.model.domain.zalratia.ScIncomeSectionData

data class IncomeSectionState(
    val isLoading: Boolean,
    val data: ScIncomeSectionData? = null,
)
