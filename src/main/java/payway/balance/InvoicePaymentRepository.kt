package payway.balance

import app.api.ClientApi
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import paymentmapping.toNt
import paymentmapping.toPaymentTypes
import paymentmapping.toPaymentTypesV2
import payment.methods.PaymentMethodsApi

class InvoicePaymentRepository(
    private val api: PaymentMethodsApi,
    private val appApi: ClientApi,
) : InvoiceBalanceSource {
    override suspend fun fetchBalanceV2(uid: PremiseOrInvoiceId): PaymentsBalanceV2 {
        // A failed balance request yields null here, so the payment types are still fetched and
        // mapped, just without a balance.
        val balance = fetchUserBalanceOrNull()
        return toPaymentTypesV2(
            api.fetchPaymentTypesV2(uid.toNt()),
            balance,
        )
    }

    override suspend fun fetchBalance(uid: PremiseOrInvoiceId): PaymentsBalance {
        val balance = fetchUserBalanceOrNull()
        return toPaymentTypes(
            api.fetchPaymentTypes(uid.toNt()),
            balance,
        )
    }

    /**
     * Parsing the string form keeps the digits as printed, so 0.1 stays 0.1; a null balance stays
     * null.
     */
    suspend fun fetchUserBalance(): BigDecimal? = appApi.getUserBalance().balance?.let { BigDecimal(it.toString()) }

    // A failed balance request does not fail the payment types request; cancellation still propagates.
    private suspend fun fetchUserBalanceOrNull(): BigDecimal? =
        try {
            fetchUserBalance()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
}
