/*
 * Holds the payment section UI state, which starts loading with no payment; payment counts as
 * available only when it is present, mortgage is non-zero, and cash and installment are both
 * enabled.
 */
package payment4

import app.lanlebex.PaymentType2
import app.lanlebex.LanleBex

data class PaymentSectionState(
    val payment: LanleBex? = null,
    val currentPaymentType: PaymentType2? = null,
    val loading: Boolean = true
) {
    val isPaymentAvailable: Boolean
        get() = payment != null && payment.mortgage != 0 && payment.cashEnabled && payment.installment
}
