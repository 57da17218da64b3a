/*
 * Adapts the payment API to PaymentRepository: payment info is mapped to network form and the
 * response is mapped to a domain PaymentForm, while status lookups wrap the id in PaymentIdNt and
 * return the network status unmapped.
 */
package bills.payment.data

import app.payment.mapping.toNetwork
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentStatusNt
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.feature.screens.bills.payment.data.network.network.PaymentIdNt
import payment.api.PaymentApi

class PaymentInfoRepository(private val api: PaymentApi) : PaymentRepository {
    override suspend fun fetchPaymentInfo(info: PaymentInfo): PaymentForm {
        return api.requestPaymentUrl(info.toNetwork()).toDomain()
    }

    override suspend fun fetchPaymentById(id: Int): PaymentStatusNt {
        return api.requestPaymentStatus(PaymentIdNt(id))
    }
}
