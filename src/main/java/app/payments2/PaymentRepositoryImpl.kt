package app.payments2

import app.api.ClientApi
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.data.model.mappers.toDomain
import com.beldevia.data.model.mappers.toNetwork

class PaymentRepositoryImpl(
    private val api: ClientApi
) : PaymentApi {

    override suspend fun getBalance(userId: Int) {
        api.getBankProcessStatus(userId)
    }

    /**
     * The service type is sent as the lowercased string form of its toNetwork() value, premiumId
     * goes in as premiseId and price as sum.
     */
    override suspend fun createPayment(premiumId: String, price: Double, type: PaymentServiceType) =
        api.getLanleBexForm(
            premiseId = premiumId,
            sum = price,
            type = type.toNetwork().toString().lowercase()
        ).toDomain()

    override suspend fun cancelPayment(paymentId: Int, type: PaymentServiceType) =
        api.getInvoicePaymentForm(paymentId, type.toNetwork().toString().lowercase()).toDomain()

    override suspend fun getPaymentStatus(paymentId: String) =
        api.getPaymentMethodsByPremise(paymentId).toDomain()

    override suspend fun refreshPayment(paymentId: Int) =
        api.getPaymentDetail(paymentId).toDomain()

    override suspend fun getPaymentHistory(paymentId: Int) =
        api.getInvoiceDetail(paymentId).toDomain()

    override suspend fun deletePayment(paymentId: Int) =
        api.getPaymentMethodsByInvoice(paymentId).toDomain()
}
