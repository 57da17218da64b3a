/*
 * Maps payment types to their icon and title resources and builds PaymentTypeUi entries for the
 * payment screen. Entries come either from a PaymentType or from the type held by a PaymentMethod,
 * and both builders mark them enabled. hasInsufficientLoyalty checks a list of such entries
 * against an amount to pay.
 */
package billing.payment

import app.bills.payway.PaymentTypeIconRes
import app.bills.payway.PaymentTypeTitleRes
import app.payment2.PaymentMethod
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import java.math.BigDecimal

fun List<PaymentTypeUi>.hasInsufficientLoyalty(amount: BigDecimal): Boolean {
    if (isEmpty()) return false
    return any { paymentType ->
        if (paymentType.type == PaymentType.LOYALTY) {
            // A missing balance counts as zero, so such a loyalty entry is short for any positive
            // amount. compareTo ignores scale, so 100 and 100.00 compare equal. Example: a balance
            // of 50 against an amount of 100 gives true.
            val balance = paymentType.balance ?: 0.toBigDecimal()
            return@any balance.compareTo(amount) < 0
        } else {
            return@any false
        }
    }
}

/**
 * The when is exhaustive over PaymentType, so a new constant needs a branch here and in
 * getTypeTitleRes.
 */
fun PaymentType.getTypeIconRes(): Int? = when (this) {
    PaymentType.BANK -> PaymentTypeIconRes.bank
    PaymentType.SBP -> PaymentTypeIconRes.sbp
    PaymentType.LOYALTY -> PaymentTypeIconRes.loyalty
}

fun PaymentType.getTypeTitleRes() = when (this) {
    PaymentType.BANK -> PaymentTypeTitleRes.bank
    PaymentType.SBP -> PaymentTypeTitleRes.sbp
    PaymentType.LOYALTY -> PaymentTypeTitleRes.loyalty
}

fun PaymentMethod.toPaymentTypeUi(amount: BigDecimal?, isSelected: Boolean, hint: String?): PaymentTypeUi = PaymentTypeUi(
    enabled = true,
    selected = isSelected,
    name = paymentMethod.getTypeTitleRes(),
    type = paymentMethod,
    image = paymentMethod.getTypeIconRes(),
    balance = amount,
    hint = hint,
)

fun PaymentType.createPaymentTypeUi(amount: BigDecimal?, isSelected: Boolean, hint: String?): PaymentTypeUi = PaymentTypeUi(
    enabled = true,
    selected = isSelected,
    name = getTypeTitleRes(),
    type = this,
    image = getTypeIconRes(),
    balance = amount,
    hint = hint,
)
