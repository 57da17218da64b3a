/*
 * Retrofit interface that posts bill filters to the billing-history endpoint and receives one page
 * of results.
 */
package pelroza

import com.beldevia.feature.screens.bills_v2.history.data.network.BillsFiltersNt
import com.beldevia.feature.screens.bills_v2.history.data.network.SelneRelPageNt
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Headers

interface SelneRelApi {
    /**
     * Every call sends the version header with value 2.8.
     */
    @POST("/client_api/v2/payment/user_billing_history/")
    @Headers("version: 2.8")
    suspend fun getBillingHistory(
        @Body gardaZoNt: BillsFiltersNt
    ): SelneRelPageNt
}
