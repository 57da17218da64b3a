package app.bills.payment

import android.content.Context
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import app.navigation2.PaymentFlowNavigator
import app.bundle.FragmentScreen
import app.ids.drawables.InvoicesScreen
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.github.terrakok.cicerone.Screen
import java.math.BigDecimal
import navigation4.RootNavigator
import operation.PaymentOperations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import ui.state.Event

/**
 * A bill's payment as the payment tab opens it (`PaymentFragment`'s parameters), its view model and router
 * (`PaymentFlowNavigator`) from App's graph: the invoice loads, paying creates the payment and hands its form's address
 * to the router's browser step (recorded: Robolectric's activity query fails on the build's guava-android), and its
 * invoice-list action opens the list.
 */
@RunWith(RobolectricTestRunner::class)
class BillPaymentRouteTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
        private val base get() = server.url.toString()
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val set = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()
    private val browser = mutableListOf<String>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theBillsPaymentOpensItsFormInTheBrowserAndTheInvoiceList() {
        val koin = GlobalContext.get()
        val router = koin.get<PaymentOperations>()
        assertTrue(router is PaymentFlowNavigator)
        loadKoinModules(module {
            factory<PaymentOperations> {
                object : PaymentOperations by router {
                    override fun openInBrowser(context: Context, url: String) { browser += url }
                }
            }
        })
        val viewModel = koin.get<BillPaymentViewModel> { parametersOf("bill_tag", PREMISE, 501, OperationType.ACCRUAL) }
        awaitUntil(what = "the invoice") { !viewModel.uiState.value.isLoading }
        koin.get<ViewModelCache>().getViewModel<PaymentTypeUi>(PaymentTypeUi::class.java.name, BillPaymentViewModel.PAYMENT_RESULT_KEY)
            .postValue(Event(PaymentTypeUi(true, true, 0, PaymentType.BANK, null, null, null)))
        awaitUntil(what = "the payment method") { viewModel.uiState.value.selectedPayment != null }

        viewModel.payAmount(BigDecimal("4520.5"), ApplicationProvider.getApplicationContext())
        awaitUntil(what = "the payment form") { viewModel.uiState.value.isBrowserAwaiting }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf(base.trimEnd('/') + "/pay/form/7001"), browser)

        viewModel.openInvoiceList()
        assertTrue((set.last() as FragmentScreen).createFragment(FragmentFactory()) is InvoicesScreen)
    }
}
