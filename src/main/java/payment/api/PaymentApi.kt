/*
 * A Retrofit interface for payment endpoints. One POST sends payment info and returns a payment
 * form response; the other sends a payment id and returns its status. Both are suspend functions
 * that send the same fixed version header.
 */
package payment.api

import com.beldevia.data.model.network.payments.PaymentFormResponse
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentIdNt
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentInfoNt
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentStatusNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface PaymentApi {

    @Headers("version: 2.7")
    @POST("/client_api/v2/payment/url/")
    public suspend fun requestPaymentUrl(
        @Body requestBody: PaymentInfoNt,
    ): PaymentFormResponse

    @Headers("version: 2.7")
    @POST("/client_api/v2/payment/status/")
    public suspend fun requestPaymentStatus(
        @Body requestBody: PaymentIdNt,
    ): PaymentStatusNt
}
