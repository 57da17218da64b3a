/*
 * Loads one page of billing history through SelneRelApi and maps the response with
 * mapSelneRelPage. The optional filter selection is turned into a BillsFiltersNt request first.
 */
package app.bills.history

import app.bills.mapping2.mapSelneRelPage
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.feature.screens.bills_v2.history.data.network.BillsFiltersNt
import pelroza.SelneRelApi

class SelneRelRepository(
    private val api: SelneRelApi
) : PaymentFilterSource {

    /**
     * When filters is null, every filter field is null and only the page and a fixed size of 20
     * are sent. From the lists, only items marked selected are sent, by code or premiseId.
     */
    override suspend fun fetchPayments(page: Int, filters: GardaZoData?) =
        api.getBillingHistory(
                BillsFiltersNt(
                    page = page,
                    20, // размер страницы
                    operationTypes = filters?.data?.operationTypes
                        ?.filter { it.selected }?.map { it.code },
                    premises = filters?.data?.premises
                        ?.filter { it.selected }?.map { it.premiseId },
                    minAmount = filters?.data?.amountRange?.userMin,
                    maxAmount = filters?.data?.amountRange?.userMax,
                    dateStart = filters?.periodData?.startDate,
                    dateEnd = filters?.periodData?.endDate,
                )
            ).mapSelneRelPage()

    companion object
}
