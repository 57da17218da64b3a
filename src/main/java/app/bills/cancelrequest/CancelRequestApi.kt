/*
 * Declares a Retrofit interface with two endpoints: a suspending call that loads the cancellation
 * reasons for a ticket, and a call that posts a cancellation body.
 */
package app.bills.cancelrequest

import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelRequestReasonNt
import com.beldevia.feature.screens.bills.cancel_request.data.network.CancelServiceRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface CancelRequestApi {

    /**
     * Sends a version header; the ticket_id path segment is filled from appealId.
     */
    @GET("/client_api/v2/tickets/appeals/cancel_reason/{ticket_id}")
    @Headers("version: 2.7")
    public suspend fun fetchCancelReasons(
        @Path("ticket_id") appealId: String
    ): List<CancelRequestReasonNt>

    /**
     * Returns a Call instead of suspending, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @POST("/client_api/v2/tickets/appeals/cancel/")
    public fun cancelRequest(@Body request: CancelServiceRequest): Call<Unit>
}
