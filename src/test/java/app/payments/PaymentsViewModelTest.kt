package app.payments

import android.app.Application
import android.os.Looper
import app.account.repository.AccountRepository
import app.payments2.PaymentApi
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.payments.PaymentServiceType
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import testing.awaitUntil

/**
 * The payment methods dialog: the methods of the invoice load with the first one selected, and
 * paying posts the chosen method under the dialog's tag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsViewModelTest {
    private val asked = mutableListOf<Int>()

    private val api = object : PaymentApi {
        override suspend fun deletePayment(amount: Int): List<PaymentServiceType> {
            asked += amount
            return listOf(PaymentServiceType.SBP, PaymentServiceType.BANK)
        }
        override suspend fun getPaymentStatus(paymentId: String): List<PaymentServiceType> = error("premise not asked")
        override suspend fun createPayment(paymentId: String, amount: Double, paymentServiceType: PaymentServiceType) = error("unused")
        override suspend fun cancelPayment(amount: Int, paymentServiceType: PaymentServiceType) = error("unused")
        override suspend fun refreshPayment(amount: Int) = error("unused")
        override suspend fun getBalance(amount: Int): Any = error("unused")
        override suspend fun getPaymentHistory(amount: Int): Any = error("unused")
    }

    private val accounts = Proxy.newProxyInstance(
        AccountRepository::class.java.classLoader, arrayOf(AccountRepository::class.java)
    ) { _, _, _ -> error("premise not asked") } as AccountRepository

    @Test
    fun invoiceMethodsLoadAndPayPostsTheSelectedOne() {
        val cache = ViewModelCache()
        val viewModel = PaymentsViewModel("pay_tag", 42, cache, api, accounts, RootNavigator())
        viewModel.loadItems()
        awaitUntil { viewModel.itemsFlow.value.isNotEmpty() }

        assertEquals(listOf(42), asked)
        assertEquals(
            listOf(PaymentMethodData(PaymentMethod.SBP, true), PaymentMethodData(PaymentMethod.BANK, false)),
            viewModel.itemsFlow.value,
        )

        viewModel.selectItem(viewModel.itemsFlow.value[1])
        viewModel.openPayment()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = cache.getViewModel<PaymentSelection>(PaymentSelection::class.java.name, "pay_tag").value
        assertEquals(PaymentSelection.Pay(PaymentMethod.BANK), posted?.content)
    }
}
