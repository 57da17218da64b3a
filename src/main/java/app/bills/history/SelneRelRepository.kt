package app.bills.history

import billsmapping.mapSelneRelPage
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.feature.screens.bills_v2.history.data.network.BillsFiltersNt
import pelroza.SelneRelApi

class SelneRelRepository(
    private val api: SelneRelApi
) : PaymentFilterSource {

    /**
     * A null filters argument leaves every filter field null, and only page and size remain.
     */
    override suspend fun fetchPayments(page: Int, filters: GardaZoData?) =
        mapSelneRelPage(
            api.getBillingHistory(
                BillsFiltersNt(
                    page = page,
                    20, // размер страницы
                    paymentTypes = filters?.data?.operationTypes
                        ?.filter { it.selected }?.map { it.code },
                    premisesIds = filters?.data?.premises
                        ?.filter { it.selected }?.map { it.premiseId },
                    minSum = filters?.data?.amountRange?.userMin,
                    maxSum = filters?.data?.amountRange?.userMax,
                    startDate = filters?.periodData?.startDate,
                    endDate = filters?.periodData?.endDate,
                )
            )
        )

    companion object
}
