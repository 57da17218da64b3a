package app.bills

import androidx.fragment.app.FragmentFactory
import app.balance.UserBalance
import app.billing.BillsViewModel
import app.bills.payment.PaymentFragment
import app.bundle.FragmentScreen
import app.invoice.checkout.InvoiceCheckoutFragment
import app.topup.payment.TopUpFragment
import com.beldevia.data.model.domain.bills_v2.BillItemType
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.bills_v2.PremiseBill
import com.github.terrakok.cicerone.Screen
import galrivel.GalriVelViewModel
import java.io.File
import java.math.BigDecimal
import java.util.Date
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The payment tab's actions (`BillActionsListener`, from App's graph): topping up the balance from
 * the balance tab opens the top-up, a bill's details open its payment, paying a bill opens the
 * invoice checkout, each with the bill's premise and type.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTabNavigatorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()

        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val set = mutableListOf<Screen>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun opened() = (set.last() as FragmentScreen).createFragment(FragmentFactory())

    @Test
    fun balanceTopUpBillDetailsAndBillPaymentOpenTheirScreens() {
        val koin = GlobalContext.get()
        koin.get<BillsViewModel>().submitBalance(UserBalance(PREMISE, "Flat 12", BigDecimal("-300"), "Balance", OperationType.ACCRUAL))
        val topUp = opened()
        assertTrue(topUp is TopUpFragment)
        assertEquals(PREMISE, topUp.requireArguments().get("arg_premise_id"))
        assertEquals(BigDecimal("-300"), topUp.requireArguments().get("arg_topup_value"))

        val bill = PremiseBill(
            "Flat 12", PREMISE, "Housing services", "Managing company", "", null, Date(0), BigDecimal("4350.5"),
            BillItemType.values().first(), 501, true, null, null, OperationType.ACCRUAL,
        )
        val bills = koin.get<GalriVelViewModel>()
        bills.onBillDetailsClick(bill)
        val payment = opened()
        assertTrue(payment is PaymentFragment)
        assertEquals(501, payment.requireArguments().get("invoice_id_arg"))
        assertEquals(OperationType.ACCRUAL, payment.requireArguments().get("item_type_arg"))

        bills.onPayBill(bill)
        val checkout = opened()
        assertTrue(checkout is InvoiceCheckoutFragment)
        assertEquals(501, checkout.requireArguments().get("invoice_id"))
        assertEquals(PREMISE, checkout.requireArguments().get("premise_id"))
    }
}
