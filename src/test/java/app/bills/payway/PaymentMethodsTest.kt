package app.bills.payway

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.balance.UserBalance
import app.billing.BillsViewModel
import app.bundle.FragmentScreen
import app.topup.payment.TopUpFragment
import app.topup.payment.TopUpViewModel
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PaymentType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import java.io.File
import java.math.BigDecimal
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.awaitUntil

/**
 * From App's graph: the balance tab's top-up opens the top-up screen, whose view model resolves; its
 * payment method action opens the payment methods screen, which loads the methods from the stand-in
 * server (SBP chosen first), and the method confirmed there comes back to the top-up.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    companion object {
        private lateinit var server: StubServer
        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        val errors = mutableListOf<Throwable>()
        var backs = 0
        override fun setScreen(screen: Screen) { screens += screen }
        override fun goBack() { backs++ }
        override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
    }

    private val navigator = Recorder()

    @Before
    fun recordRootNavigator() = loadKoinModules(module { single<RootNavigator> { navigator } })

    @After
    fun tearDown() = stopKoin()

    private fun opened() = (navigator.screens.last() as FragmentScreen).createFragment(FragmentFactory())

    @Test
    fun balanceTopUpOpensThePaymentMethodsLoadedFromTheServer() {
        val koin = GlobalContext.get()
        koin.get<BillsViewModel>().submitBalance(UserBalance(PREMISE, "Flat 12", BigDecimal("-300"), "Balance", OperationType.ACCRUAL))
        val topUpScreen = opened()
        assertTrue(topUpScreen is TopUpFragment)
        val args = topUpScreen.requireArguments()
        val topUp = koin.get<TopUpViewModel> {
            parametersOf(args.getString("arg_tag"), PREMISE, "Flat 12", BigDecimal("-300"), OperationType.ACCRUAL)
        }

        topUp.openPaymentMethodResult()
        val methodsScreen = opened()
        assertTrue(methodsScreen is BillsPayWayFragment)
        val methodsArgs = methodsScreen.requireArguments()
        assertEquals(BigDecimal("300"), methodsArgs.get(ARG_PAY_AMOUNT))

        // The screen itself composes and asks the server for the premise's methods.
        KoinComposeDefaults.reset()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, methodsScreen).commitNow()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }) {
            server.requests.any { it.path.startsWith("/client_api/v2/payment/methods/") }
        }
        assertTrue(server.requests.first { it.path.startsWith("/client_api/v2/payment/methods/") }.body.contains(PREMISE))
        controller.pause().stop().destroy()

        val methods = koin.get<PayWayViewModel> {
            parametersOf(
                methodsArgs.get(ARG_SHOW_BONUS), methodsArgs.get(ARG_CHOSEN_TYPE), methodsArgs.get(ARG_PAY_AMOUNT),
                methodsArgs.get(ARG_PAY_TYPE) as PremiseOrInvoiceId, methodsArgs.getString(ARG_PAY_TAG),
            )
        }
        awaitUntil { !methods.getUiState().value.isLoading && methods.getUiState().value.selectedType != null }
        assertEquals(emptyList<Throwable>(), navigator.errors)
        // The top-up offers no bonus payment, so the seed's loyalty method is left out.
        assertEquals(listOf(PaymentType.SBP, PaymentType.BANK), methods.getUiState().value.paymentTypes.map(PaymentTypeUi::type))
        assertEquals(PaymentType.SBP, methods.getUiState().value.selectedType?.type)

        methods.selectPayment(methods.getUiState().value.paymentTypes[1])
        methods.onConfirm()
        assertEquals(1, navigator.backs)
        awaitUntil { topUp.stateFlow.value.selectedPaymentType?.type == PaymentType.BANK }
    }
}
