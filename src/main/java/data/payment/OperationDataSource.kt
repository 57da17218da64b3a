package data.payment

import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.domain.payments.PaymentForm
import payment.ui.PaymentDescription
import payment.ui.PaymentDescriptionRequest
import payment.ui.PaymentStatus

/** The top-up's payment calls: the payment form, its status and a payment method's description (PaymentRepositoryImpl). */
interface OperationDataSource {
    suspend fun createPayment(info: PaymentInfo): PaymentForm

    suspend fun getPaymentStatus(paymentId: Int): PaymentStatus

    suspend fun getPaymentDescription(paymentRequestModel: PaymentDescriptionRequest): PaymentDescription
}
