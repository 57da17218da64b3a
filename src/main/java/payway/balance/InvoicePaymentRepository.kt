/*
 * Loads the payment methods for a premise or invoice and attaches the user's loyalty balance, in a
 * V1 or V2 shape. Each fetch asks for the balance first, then the methods, and passes the possibly
 * null balance into the mapping.
 */
package payway.balance

import app.api.ClientApi
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import app.bills.mapping.toPremiseOrInvoiceIdNt
import app.bills.mapping.toPaymentTypes
import app.bills.mapping.toPaymentTypesV2
import app.payment.PaymentMethodsApi
import app.payment2.PaymentTypes
import app.payment2.PaymentTypesV2

class InvoicePaymentRepository(
    private val api: PaymentMethodsApi,
    private val appApi: ClientApi,
) : InvoiceBalanceSource {
    override suspend fun fetchBalanceV2(uid: PremiseOrInvoiceId): PaymentTypesV2 {
        // The two requests run one after another, so the caller waits for both.
        val balance = fetchUserBalanceOrNull()
        return api.getPaymentMethodsV2(uid.toPremiseOrInvoiceIdNt()).toPaymentTypesV2(balance)
    }

    override suspend fun fetchBalance(uid: PremiseOrInvoiceId): PaymentTypes {
        val balance = fetchUserBalanceOrNull()
        return api.getPaymentMethods(uid.toPremiseOrInvoiceIdNt()).toPaymentTypes(balance)
    }

    /**
     * A null balance gives null; otherwise the value's string form is parsed, which throws if it
     * is not valid decimal text.
     */
    suspend fun fetchUserBalance(): BigDecimal? = appApi.getLoyaltyUserBalance().balance?.let { BigDecimal(it.toString()) }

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
