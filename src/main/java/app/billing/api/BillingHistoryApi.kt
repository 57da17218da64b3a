/*
 * Retrofit call that posts the bill filters as the JSON body and suspends until the server returns
 * one page of billing history.
 */
package app.billing.api

import com.beldevia.feature.screens.bills_v2.history.data.network.BillsFiltersNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelPageNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BillingHistoryApi {

    @Headers("version: 2.8")
    @POST("/client_api/v2/payment/user_billing_history/")
    suspend fun fetchBillingHistory(
        @Body gardaZoNt: BillsFiltersNt
    ): SelneRelPageNt
}
