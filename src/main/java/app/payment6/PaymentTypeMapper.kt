package app.payment6

import com.beldevia.data.model.domain.bills_v2.PaymentType
import resources4.Strings

/**
 * Exhaustive when with no else, so a new PaymentType value won't compile until mapped.
 */
fun PaymentType.toCode(): Int {
    return when (this) {
        PaymentType.BANK -> Strings.bank
        PaymentType.SBP -> Strings.sbp
        PaymentType.LOYALTY -> Strings.loyalty
    }
}
