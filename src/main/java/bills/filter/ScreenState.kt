/*
 * Holds the bill filter screen state. startPage and isGlobalNavigationEnabled must be given, while
 * filters default to enabled with no data.
 */
package bills.filter

import app.bills.filter.BillFilterTypeWithCode
import com.beldevia.data.model.domain.bill_history.GardaZoData

data class ScreenState(
    val startPage: BillFilterTypeWithCode,
    val hasNotifications: Boolean = false,
    val filtersData: GardaZoData? = null,
    val areFiltersEnabled:Boolean = true,
    val isGlobalNavigationEnabled :Boolean
)
