package payment.pay

import android.app.Application
import analytics.AnalyticsSender
import analytics.KeyValueAnalytics
import analytics.MetersAnalytics
import analytics.YandexEventsSender
import app.account.repository.AccountRepository
import app.config2.ConfigsProvider
import app.errors.ErrorMapperImpl
import app.navigation6.ScreenFactory
import app.notifications.NotificationsRepository
import app.payments2.PaymentApi
import app.resources2.ViewModelCache
import app.selvotix.RateFeedbackRouter
import com.beldevia.data.model.domain.payments.PaymentForm
import com.beldevia.data.model.domain.payments.PaymentServiceType
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The pay screen of an invoice: asking for the payment link creates the invoice's payment with the
 * chosen service and hands out the form's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentPayViewModelTest {
    private val requests = mutableListOf<String>()

    private val api = object : PaymentApi {
        override suspend fun cancelPayment(amount: Int, paymentServiceType: PaymentServiceType): PaymentForm {
            requests += "invoice $amount by $paymentServiceType"
            return PaymentForm("order-1", 501, "http://127.0.0.1/pay/501")
        }
        override suspend fun createPayment(paymentId: String, amount: Double, paymentServiceType: PaymentServiceType): PaymentForm = error("no amount given")
        override suspend fun getPaymentStatus(paymentId: String) = error("unused")
        override suspend fun deletePayment(amount: Int) = error("unused")
        override suspend fun refreshPayment(amount: Int) = error("unused")
        override suspend fun getBalance(amount: Int): Any = error("unused")
        override suspend fun getPaymentHistory(amount: Int): Any = error("unused")
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> error("${method.name} not expected") } as T

    @Test
    fun invoicePaymentLinkComesFromTheCreatedForm() {
        val sender = AnalyticsSender(YandexEventsSender())
        val viewModel = PaymentPayViewModel(
            null, 77, PaymentServiceType.SBP, unused<AccountRepository>(), MetersAnalytics(sender), api,
            unused<NotificationsRepository>(), RootNavigator(), ErrorMapperImpl(), ViewModelCache(),
            RateFeedbackRouter(RootNavigator(), KeyValueAnalytics(sender)), ScreenFactory(unused<ConfigsProvider>()),
        )
        val url = viewModel.getPaymentUrl()
        awaitUntil { url.value != null && viewModel.isLoadingState().value == false }

        assertEquals(listOf("invoice 77 by SBP"), requests)
        assertEquals("http://127.0.0.1/pay/501", url.value)
        assertEquals(false, viewModel.isLoadingState().value)
    }
}
