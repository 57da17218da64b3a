/*
 * Retrofit suspend endpoints that fetch the user's balances and the premise bill list, each
 * returning its parsed network model.
 */
package app.bills.api

import com.beldevia.feature.screens.bills2.data.network.MainBillListNt
import com.beldevia.feature.screens.bills2.data.network.UserBalanceNt
import retrofit2.http.GET
import retrofit2.http.Headers

interface BillsApi {

    @GET("/client_api/v2/user/user/balances/")
    suspend fun getBalances(): UserBalanceNt

    /**
     * Only this request carries the fixed version header.
     */
    @GET("/client_api/v2/payment/accruals/get_premise_bills/")
    @Headers("version: 2.9")
    suspend fun getPremiseBills(): MainBillListNt

}
