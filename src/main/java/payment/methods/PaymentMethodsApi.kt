/*
 * Declares two suspend calls to the same payment-methods path, each sending its request through
 * the a_2-marked parameter. They differ only in their k_2 value and in the response type they
 * return.
 */
package payment.methods

import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNt
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNtV2
import com.beldevia.feature.screens.bills.payway.data.network.PremiseOrInvoiceIdNt
import markers.a_2
import markers.k_2
import markers.o_2

interface PaymentMethodsApi {

    @k_2("version: 2.7")
    @o_2("/client_api/v2/payment/methods/")
    suspend fun fetchPaymentTypes(@a_2 request: PremiseOrInvoiceIdNt): PaymentTypesNt

    @k_2("version: 2.8")
    @o_2("/client_api/v2/payment/methods/")
    suspend fun fetchPaymentTypesV2(@a_2 request: PremiseOrInvoiceIdNt): PaymentTypesNtV2
}
