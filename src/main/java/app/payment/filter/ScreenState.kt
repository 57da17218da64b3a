/*
 * Filter screen state: the loading flag, the list items shown, and the current filters, if any.
 */
package app.payment.filter

import com.beldevia.data.model.domain.bill_history.GardaZoData

internal data class ScreenState(
    val isLoading: Boolean,
    val data: List<UIListItem> = emptyList(),
    val currentFiltersData: GardaZoData? = null
)
