/*
 * Immutable screen state holding a loading flag, bill groups (empty by default) and nullable
 * current filters.
 */
package billhistory

import bills.history.model.BillGroup
import com.beldevia.data.model.domain.bill_history.GardaZoData

internal data class ScreenState(
    val isLoading: Boolean,
    val data: List<BillGroup> = emptyList(),
    val currentFiltersData: GardaZoData? = null,
)
