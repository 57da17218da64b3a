package app.topup

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bills.PaymentActions
import app.resources2.ViewModelCache
import app.topup.payment.TopUpViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import com.beldevia.data.model.domain.payment_link.PaymentInfo
import com.beldevia.data.model.domain.payments.PaymentForm
import data.payment.OperationDataSource
import java.math.BigDecimal
import java.time.Duration
import navigation4.RootNavigator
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
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import ui.state.Event

/**
 * The balance top-up: the chosen payment method's description comes from the stand-in server, the
 * payment is created at the server's payment URL with the typed amount, its form is handed to the
 * browser, and a paid status on return opens the success page.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpPaymentTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url.toString()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Actions : PaymentActions {
        val receipts = mutableListOf<String>()
        val payStates = mutableListOf<PayStateType>()
        override fun showReceipt(context: Context, receiptId: String) { receipts += receiptId }
        override fun startPayment(paymentTypeUi: PaymentTypeUi?, premiseOrInvoiceId: PremiseOrInvoiceId, amount: BigDecimal, comment: String) = Unit
        override fun updatePayState(paymentId: String, payStateType: PayStateType) { payStates += payStateType }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun topUpCreatesThePaymentAndOpensSuccessWhenPaid() {
        val koin = GlobalContext.get()
        val cache = koin.get<ViewModelCache>()
        val actions = Actions()
        val viewModel = TopUpViewModel(
            "topup_tag", PREMISE, "Flat 12", OperationType.ACCRUAL, BigDecimal("-300"),
            koin.get<RootNavigator>(), koin.get<OperationDataSource>(), cache, actions,
        )
        // A negative balance prefills its debt as the amount.
        assertEquals(BigDecimal("300"), viewModel.stateFlow.value.currentInputValue)

        val bank = PaymentTypeUi(true, true, 0, PaymentType.BANK, null, null, null)
        cache.getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, "topup_method_result").postValue(Event(bank))
        awaitUntil { viewModel.stateFlow.value.data != null }
        assertEquals("Payment by bank card", viewModel.stateFlow.value.data?.shortDescription)
        assertEquals(2, viewModel.stateFlow.value.data?.icons?.size)

        viewModel.setAmount(BigDecimal("1500"))
        assertTrue(viewModel.stateFlow.value.isSubmittable)
        viewModel.openPaymentForm(ApplicationProvider.getApplicationContext())
        awaitUntil { viewModel.stateFlow.value.isBrowserAwaiting }
        assertEquals(listOf(base.trimEnd('/') + "/pay/form/7001"), actions.receipts)
        val sent = server.requests.single { it.path.startsWith("/client_api/v2/payment/url/") }
        assertTrue(sent.body, sent.body.contains("\"amount\":1500") && sent.body.contains("\"payment_method\":\"bank\""))
        assertFalse(viewModel.stateFlow.value.isSubmittable)

        // Back from the browser: the first check arms the status poll, the next one asks the server.
        viewModel.clearState()
        viewModel.checkPayment()
        viewModel.checkPayment()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }) { actions.payStates.isNotEmpty() }
        assertEquals(listOf(PayStateType.SUCCESS), actions.payStates)
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/payment/status/") })
    }

    @Test
    fun aFailedPaymentDoesNotOpenThePreviousForm() {
        val koin = GlobalContext.get()
        val cache = koin.get<ViewModelCache>()
        val actions = Actions()
        // The first payment gets a form, the next one is refused.
        val payments = object : OperationDataSource by koin.get<OperationDataSource>() {
            var created = 0
            override suspend fun createPayment(info: PaymentInfo): PaymentForm =
                if (created++ == 0) PaymentForm("order-1", 7001, "https://pay.example/form/7001") else error("refused")
        }
        val viewModel = TopUpViewModel(
            "topup_tag", PREMISE, "Flat 12", OperationType.ACCRUAL, BigDecimal("-300"),
            koin.get<RootNavigator>(), payments, cache, actions,
        )
        val bank = PaymentTypeUi(true, true, 0, PaymentType.BANK, null, null, null)
        cache.getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, "topup_method_result").postValue(Event(bank))
        awaitUntil { viewModel.stateFlow.value.data != null }
        viewModel.openPaymentForm(ApplicationProvider.getApplicationContext())
        awaitUntil { viewModel.stateFlow.value.isBrowserAwaiting }
        viewModel.clearState()

        viewModel.openPaymentForm(ApplicationProvider.getApplicationContext())
        awaitUntil { viewModel.stateFlow.value.isBrowserAwaiting }
        assertEquals(2, payments.created)
        assertEquals(listOf("https://pay.example/form/7001"), actions.receipts)
    }
}
