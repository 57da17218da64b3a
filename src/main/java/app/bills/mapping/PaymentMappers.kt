/*
 * Converts payment-type network responses into domain models, and a domain premise-or-invoice id
 * into its network form. Both list mappers take the balance from the caller, not from the
 * response, and send each entry through one private enum translation. V2 also carries the bonus
 * flag and pairs each type with its hint.
 */
package app.bills.mapping

import app.payment2.PaymentMethod
import app.payment2.PaymentTypes
import app.payment2.PaymentTypesV2
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import com.beldevia.data.model.mappers.invoices_v2.toNetwork
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypeNt
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypeNtV2
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNt
import com.beldevia.feature.screens.bills.payway.data.network.PaymentTypesNtV2
import com.beldevia.feature.screens.bills.payway.data.network.PremiseOrInvoiceIdNt
import java.math.BigDecimal

fun PaymentTypesNt.toPaymentTypes(balance: BigDecimal?): PaymentTypes =
    PaymentTypes(
        balance = balance,
        paymentTypes = paymentTypes.map { toPaymentType(it) }
    )

fun PaymentTypesNtV2.toPaymentTypesV2(balance: BigDecimal?): PaymentTypesV2 =
    PaymentTypesV2(
        balance = balance,
        isBonusAvailable = isBonusAvailable,
        methods = paymentTypes.map { it: PaymentTypeNtV2 ->
            PaymentMethod(toPaymentType(it.type), it.hint)
        }
    )

/**
 * There is no else branch, so every PaymentTypeNt value must be listed here.
 */
private fun toPaymentType(nt: PaymentTypeNt) =
    when (nt) {
        PaymentTypeNt.BANK -> PaymentType.BANK
        PaymentTypeNt.SBP -> PaymentType.SBP
        PaymentTypeNt.LOYALTY -> PaymentType.LOYALTY
    }

/**
 * invoiceType goes through the imported toNetwork mapper, while premiseId and invoiceId are passed
 * by position.
 */
fun PremiseOrInvoiceId.toPremiseOrInvoiceIdNt() =
    PremiseOrInvoiceIdNt(premiseId, invoiceId, invoiceType.toNetwork())
