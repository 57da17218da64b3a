/*
 * Holds bill tab screen state; hasEmptyPremises is true only when filters are loaded and the
 * loaded premises list is empty.
 */
package app.bills.tab

import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bills_v2.MainBillList

data class BillTabState(
    val isLoading: Boolean,
    val data: MainBillList? = null,
    val rawData: MainBillList? = null,
    val filtersData: GardaZoData? = null
) {
    val hasEmptyPremises: Boolean
        get() = data?.premises?.isEmpty() == true && filtersData != null
}
