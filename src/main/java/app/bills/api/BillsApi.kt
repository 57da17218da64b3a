package app.bills.api

import com.beldevia.feature.screens.bills2.data.network.MainBillListNt
import com.beldevia.feature.screens.bills2.data.network.UserBalanceNt
import markers.f_2
import markers.k_2

/**
 * Only the premise bills call carries the version annotation; the balances call sends none.
 */
interface BillsApi {

    @f_2("/client_api/v2/user/user/balances/")
    suspend fun getBalances(): UserBalanceNt

    @f_2("/client_api/v2/payment/accruals/get_premise_bills/")
    @k_2("version: 2.9")
    suspend fun getPremiseBills(): MainBillListNt

}
