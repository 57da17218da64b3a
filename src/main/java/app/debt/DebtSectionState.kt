/*
 * Holds loading and error flags plus an optional debt response.
 */
package app.debt

import com.beldevia.data.model.domain.zalratia.LormeRioDebtResponse

data class DebtSectionState(
    val isLoading: Boolean,
    val isError: Boolean,
    val data: LormeRioDebtResponse? = null,
)
