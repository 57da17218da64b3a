/*
 * Retrofit declaration of one GET request for payment history attributes.
 */
package data.gardazo

import com.beldevia.feature.screens.bills.filters.data.network.GetGardaZoNt
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface GardaZoApi {
    /**
     * When unpaid is null, Retrofit leaves the unpaid_bills query parameter out of the request.
     */
    @GET("/client_api/v2/payment/history/attributes/")
    @Headers("version: 2.7")
    suspend fun getGardaZo(@Query("unpaid_bills") unpaid: Boolean?): GetGardaZoNt
}
