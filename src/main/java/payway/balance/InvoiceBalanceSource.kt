package payway.balance

import app.payment2.PaymentTypes
import app.payment2.PaymentTypesV2
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId

/**
 * The payment methods of a premise or invoice, with the user's bonus balance
 * (InvoicePaymentRepository implements it); no file held it.
 */
interface InvoiceBalanceSource {
    suspend fun fetchBalanceV2(uid: PremiseOrInvoiceId): PaymentTypesV2

    suspend fun fetchBalance(uid: PremiseOrInvoiceId): PaymentTypes
}
