/*
 * Declares three suspending Retrofit POST calls, for payment status, the payment form URL and a
 * payment method description. Each sends its request object as the body along with a version
 * header.
 */
package payment.network

import com.beldevia.data.model.network.payments.PaymentFormResponse
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentDescriptionNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentDescriptionRequestNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentIdNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentInfoNt
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentStatusNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentApi {

    /**
     * Retrofit adds this header to every request; being suspending, each call must run inside a
     * coroutine.
     */
    @Headers("version: 2.7")
    @POST("/client_api/v2/payment/status/")
    suspend fun getPaymentStatus(@Body requestBody: PaymentIdNt): PaymentStatusNt

    @Headers("version: 2.7")
    @POST("/client_api/v2/payment/url/")
    suspend fun getPaymentUrl(@Body requestBody: PaymentInfoNt): PaymentFormResponse

    /**
     * This endpoint sends version 2.8, while the status and URL calls send 2.7.
     */
    @Headers("version: 2.8")
    @POST("/client_api/v2/payment/method/description/")
    suspend fun getPaymentMethodDescription(
        @Body request: PaymentDescriptionRequestNt
    ): PaymentDescriptionNt
}
