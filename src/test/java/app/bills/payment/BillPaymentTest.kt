package app.bills.payment

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.errors.ErrorMapper
import app.resources2.ViewModelCache
import bills.payment.data.PaymentRepository
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import invoices.InvoiceRepository
import java.math.BigDecimal
import navigation4.RootNavigator
import operation.PaymentOperations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import ui.state.Event

/**
 * A bill's payment: the invoice loads from the stand-in server, a part of its total may be typed,
 * and paying creates the payment for that sum at the server's payment URL and opens its form.
 */
@RunWith(RobolectricTestRunner::class)
class BillPaymentTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url.toString()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Operations : PaymentOperations {
        val opened = mutableListOf<String>()
        val paidAmounts = mutableListOf<Int>()
        override fun openInBrowser(context: Context, url: String) { opened += url }
        override fun openPayState(tag: String, payStateType: PayStateType) = Unit
        override fun onPayServicesClick(servicesCount: Int) { paidAmounts += servicesCount }
        override fun openPayment(type: PaymentTypeUi?, payId: PremiseOrInvoiceId, amount: BigDecimal, tag: String) = Unit
        override fun onPaymentSuccess() = Unit
        override fun openSort() = Unit
        override fun onPaymentError() = Unit
        override fun openEmptyPayments() = Unit
    }

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(operations: PaymentOperations, navigator: RootNavigator = GlobalContext.get().get()): BillPaymentViewModel {
        val koin = GlobalContext.get()
        return BillPaymentViewModel(
            "bill_tag", PREMISE, 501, OperationType.ACCRUAL, navigator,
            koin.get<InvoiceRepository>(), operations, koin.get<PaymentRepository>(), koin.get<ViewModelCache>(), koin.get<ErrorMapper>(),
        )
    }

    @Test
    fun partOfTheBillIsPaidThroughThePaymentForm() {
        val operations = Operations()
        val viewModel = viewModel(operations)
        awaitUntil { !viewModel.uiState.value.isLoading }
        assertEquals(0, BigDecimal("4520.5").compareTo(viewModel.uiState.value.invoice?.total))
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/payment/accruals/detail/") && it.body.contains("\"invoice_id\":501") })

        val bank = PaymentTypeUi(true, true, 0, PaymentType.BANK, null, null, null)
        GlobalContext.get().get<ViewModelCache>()
            .getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, BillPaymentViewModel.PAYMENT_RESULT_KEY).postValue(Event(bank))
        awaitUntil { viewModel.uiState.value.selectedPayment != null }
        viewModel.setSumInput("1000.")
        assertTrue(viewModel.uiState.value.isPayable())

        viewModel.payAmount(BigDecimal("1000"), ApplicationProvider.getApplicationContext())
        awaitUntil { viewModel.uiState.value.isBrowserAwaiting }
        assertEquals(listOf(base.trimEnd('/') + "/pay/form/7001"), operations.opened)
        assertEquals(listOf(1000), operations.paidAmounts)
        val sent = server.requests.single { it.path.startsWith("/client_api/v2/payment/url/") }
        assertTrue(sent.body, sent.body.contains("\"amount\":1000") && sent.body.contains("\"invoice_id\":501"))
        assertFalse(viewModel.uiState.value.isPayable())
    }

    @Test
    fun aSumThatIsNoNumberIsReportedAndCountsAsZero() {
        val errors = mutableListOf<Throwable>()
        val navigator = object : RootNavigator() {
            override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
        }
        val viewModel = viewModel(Operations(), navigator)
        awaitUntil { !viewModel.uiState.value.isLoading }
        viewModel.setSumInput("12,5")
        assertTrue(errors.single() is NumberFormatException)
        assertEquals(BigDecimal.ZERO, viewModel.uiState.value.partialAmount)
        assertFalse(viewModel.uiState.value.isPayable())
    }
}
