/*
 * Holds the payment screen's display state and derives from it the amount to pay and whether
 * payment may go ahead. isPayable takes its amount from buildSumState, so both follow one rule for
 * partial and loyalty payments.
 */
package app.payment

import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import com.beldevia.data.model.domain.bills_v2.PaymentType
import java.math.BigDecimal

/**
 * Отображаемое состояние экрана оплаты. [isPayable] возвращает true, когда
 * выбран способ оплаты (с `selected = true`), платёж доступен, сумма больше
 * нуля, загрузка завершена и браузер не ожидается.
 */
data class PaymentScreenState(
    val isLoading: Boolean = true,
    val pendingLoading: Boolean = false,
    val invoice: InvoiceId? = null,
    val selectedPayment: PaymentTypeUi? = null,
    val paymentFormUrl: String = "",
    val checkPayment: app.payment6.PaymentStatus2 = app.payment6.PaymentStatus2.WAIT_LINK,
    /**
     * Пока true, ждём возврата из браузера; оплата при этом недоступна.
     */
    val isBrowserAwaiting: Boolean = false,
    val partialAmount: BigDecimal? = null,
) {
    fun isPayable(): Boolean {
        if (pendingLoading) return false
        if (isLoading) return false
        if (isBrowserAwaiting) return false
        val selected = selectedPayment?.selected == true
        val isPaymentAvailable = invoice?.isPaymentAvailable == true
        // A missing invoice gives no sum state, which counts as zero here.
        val sum = buildSumState()?.sum ?: BigDecimal.ZERO
        val isSumChosen = sum > BigDecimal.ZERO
        return selected && isPaymentAvailable && isSumChosen
    }

    fun buildSumState(): SumState? {
        val currentInvoice = invoice ?: return null
        val sum = currentInvoice.total
        val sumInput = partialAmount
        // Loyalty payments, and a null partial amount, fall back to the invoice total. With total
        // 500 and partial 200, a bank payment uses 200 and a loyalty payment uses 500.
        val needToCheck = selectedPayment?.type == PaymentType.LOYALTY || sumInput == null
        val actualSum = if (needToCheck) sum else sumInput
        val sumString = if (actualSum == sum && sumInput == null) {
            sum.toString()
        } else {
            actualSum.toString()
        }

        // Checks the partial input, not actualSum, so loyalty with 200 of 500 is changed while the
        // sum stays 500; != uses BigDecimal equals, so 500.00 against 500 also counts.
        val isSumChanged = sumInput != null && sumInput != sum
        
        return SumState(sumString, actualSum, isSumChanged)
    }

    override fun toString(): String =
        "ScreenState(isLoading=$isLoading, pendingLoading=$pendingLoading, data=$invoice, " +
            "selectedPayment=$selectedPayment, paymentFormUrl=$paymentFormUrl, checkPayment=$checkPayment, " +
            "isBrowserAwaiting=$isBrowserAwaiting, partialAmount=$partialAmount)"
}
