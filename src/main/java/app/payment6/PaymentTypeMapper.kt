/*
 * Maps each payment type to its PaymentTypeTitleRes value; the exhaustive when makes any new
 * constant fail compilation until it is mapped.
 */
package app.payment6

import com.beldevia.data.model.domain.bills_v2.PaymentType
import app.bills.payway.PaymentTypeTitleRes

fun PaymentType.toCode(): Int {
    return when (this) {
        PaymentType.BANK -> PaymentTypeTitleRes.bank
        PaymentType.SBP -> PaymentTypeTitleRes.sbp
        PaymentType.LOYALTY -> PaymentTypeTitleRes.loyalty
    }
}
