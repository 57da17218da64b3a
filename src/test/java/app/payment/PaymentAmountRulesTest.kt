package app.payment

import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.InvoiceId
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The amount rules of the bill payment and the top-up screens. */
class PaymentAmountRulesTest {
    private fun invoice(total: String, available: Boolean = true) = InvoiceId(
        "inv", Date(0), "", BigDecimal(total), null, null, null, null, null, available, null,
        OperationType.ACCRUAL, "Housing", false, emptyList(), emptyList(), null,
    )

    private fun type(type: PaymentType, selected: Boolean = true) = PaymentTypeUi(selected, true, 0, type, null, null, null)

    @Test
    fun billSumIsTheTotalUnlessAPartIsTypedAndLoyaltyAlwaysPaysTheTotal() {
        val loaded = PaymentScreenState(isLoading = false, invoice = invoice("4520.50"), selectedPayment = type(PaymentType.BANK))
        assertEquals(BigDecimal("4520.50"), loaded.buildSumState()?.sum)
        assertFalse(loaded.buildSumState()!!.isChanged)

        val part = loaded.copy(partialAmount = BigDecimal("1000"))
        assertEquals(BigDecimal("1000"), part.buildSumState()?.sum)
        assertTrue(part.buildSumState()!!.isChanged)
        assertTrue(part.isPayable())

        val loyalty = part.copy(selectedPayment = type(PaymentType.LOYALTY))
        assertEquals(BigDecimal("4520.50"), loyalty.buildSumState()?.sum)
    }

    @Test
    fun billIsNotPayableWithoutAPositiveSumAMethodOrWhileWaiting() {
        val ready = PaymentScreenState(isLoading = false, invoice = invoice("100"), selectedPayment = type(PaymentType.BANK))
        assertTrue(ready.isPayable())
        assertFalse(ready.copy(partialAmount = BigDecimal("0.00")).isPayable())
        assertFalse(ready.copy(selectedPayment = type(PaymentType.BANK, selected = false)).isPayable())
        assertFalse(ready.copy(invoice = invoice("100", available = false)).isPayable())
        assertFalse(ready.copy(isBrowserAwaiting = true).isPayable())
        assertFalse(ready.copy(pendingLoading = true).isPayable())
    }

    @Test
    fun topUpPrefillsADebtAndNeedsAPositiveAmountAndAMethod() {
        val debt = app.payment6.PaymentScreenState.forPremise("Flat 12", BigDecimal("-150.00"))
        assertEquals(BigDecimal("150.00"), debt.currentInputValue)
        assertFalse(debt.isSubmittable)
        assertTrue(debt.copy(selectedPaymentType = type(PaymentType.SBP)).isSubmittable)

        val credit = app.payment6.PaymentScreenState.forPremise("Flat 12", BigDecimal("20"))
        assertEquals(BigDecimal.ZERO, credit.currentInputValue)
        assertFalse(credit.copy(selectedPaymentType = type(PaymentType.SBP)).isSubmittable)
    }
}
