/*
 * Implements OperationDataSource over PaymentApi. Each method maps its argument to a network
 * model, makes one suspend call and maps the response back. No state is kept between calls, and
 * API errors propagate unchanged.
 */
package data.payment

import app.payment.mapping.toPaymentDescription
import app.payment.mapping.toPaymentDescriptionRequest
import app.payment.mapping.toPaymentInfoNt
import app.payment.mapping.toPaymentStatus
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.feature.screens.bills2.topup.data.network.PaymentIdNt
import payment.network.PaymentApi
import payment.ui.PaymentDescriptionRequest
import payment.ui.PaymentDescription
import payment.ui.PaymentStatus
import com.beldevia.data.model.domain.payments.PaymentForm

class PaymentRepositoryImpl(private val api: PaymentApi) : OperationDataSource {
    /**
     * Sends the mapped payment info and returns the resulting PaymentForm.
     */
    override suspend fun createPayment(info: PaymentInfo): PaymentForm {
        return api.getPaymentUrl(info.toPaymentInfoNt()).toDomain()
    }

    /**
     * Wraps the bare id in PaymentIdNt before the call.
     */
    override suspend fun getPaymentStatus(paymentId: Int): PaymentStatus {
        return api.getPaymentStatus(PaymentIdNt(paymentId)).toPaymentStatus()
    }

    override suspend fun getPaymentDescription(paymentRequestModel: PaymentDescriptionRequest): PaymentDescription {
        val response = api.getPaymentMethodDescription(paymentRequestModel.toPaymentDescriptionRequest())
        return response.toPaymentDescription()
    }
}
