/*
 * Holds the payment screen's immutable state: loading flags, chosen payment type, starting
 * balance, entered amount and payment description, with a derived submit check and a
 * starting-state factory.
 */
package app.payment6

import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import java.math.BigDecimal
import payment.ui.PaymentDescription

data class PaymentScreenState(
    val isLoading: Boolean,
    val pendingLoading: Boolean,
    val invoiceName: String,
    val selectedPaymentType: PaymentTypeUi?,
    val initialBalance: BigDecimal,
    val currentInputValue: BigDecimal,
    val data: PaymentDescription?,
    val checkPayment: PaymentStatus2 = PaymentStatus2.WAIT_LINK,
    val isBrowserAwaiting: Boolean = false,
) {
    /**
     * True only when nothing is loading, no browser step is awaited, the amount is above zero and
     * a type is chosen.
     */
    val isSubmittable: Boolean
        get() = !isLoading && !isBrowserAwaiting && currentInputValue > BigDecimal.ZERO && selectedPaymentType != null

    companion object {
        /**
         * A debt prefills the amount: balance -150 gives 150, while 0 or 200 gives 0.
         */
        fun forPremise(premiseId: String, value: BigDecimal): PaymentScreenState =
            PaymentScreenState(
                isLoading = false,
                pendingLoading = false,
                invoiceName = premiseId,
                selectedPaymentType = null,
                initialBalance = value,
                currentInputValue = if (value < BigDecimal.ZERO) value.abs() else BigDecimal.ZERO,
                data = null,
            )
    }
}
