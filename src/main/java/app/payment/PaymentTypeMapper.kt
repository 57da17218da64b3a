/*
 * Maps each payment type to an Int from PaymentStrings; the when is exhaustive, so every new type
 * must get a case here.
 */
package app.payment

import app.bills.payment.PaymentStrings
import com.beldevia.data.model.domain.bills_v2.PaymentType

fun PaymentType.toPaymentTypeCode(): Int = when (this) {
    PaymentType.SBP -> PaymentStrings.sbp
    PaymentType.LOYALTY -> PaymentStrings.loyalty
    PaymentType.BANK -> PaymentStrings.bank
}
