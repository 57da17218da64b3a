/*
 * Retrofit declarations for fetching payment methods for a premise or invoice.
 */
package app.payment

import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNt
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNtV2
import com.beldevia.feature.screens.bills.payway.data.network.PremiseOrInvoiceIdNt
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PaymentMethodsApi {

    @Headers("version: 2.7")
    @POST("/client_api/v2/payment/methods/")
    suspend fun getPaymentMethods(@Body request: PremiseOrInvoiceIdNt): PaymentTypesNt

    /**
     * Same path and body as getPaymentMethods, but it sends version 2.8 and parses the reply as
     * PaymentTypesNtV2.
     */
    @Headers("version: 2.8")
    @POST("/client_api/v2/payment/methods/")
    suspend fun getPaymentMethodsV2(@Body request: PremiseOrInvoiceIdNt): PaymentTypesNtV2
}
