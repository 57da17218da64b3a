package bills.payment.data

import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentStatusNt

/** A bill's payment: the payment form for it, and the payment's status (PaymentInfoRepository). */
interface PaymentRepository {
    suspend fun fetchPaymentInfo(info: PaymentInfo): PaymentForm

    suspend fun fetchPaymentById(id: Int): PaymentStatusNt
}
