package app.bills

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.account.repository.AccountRepository
import app.bills.payment.PaymentFragment
import app.invoice.checkout.InvoiceCheckoutFragment
import app.topup.payment.TopUpFragment
import bills.BillsMainV2Fragment
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.strana_android.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import operation.PaymentOperations
import org.robolectric.Shadows.shadowOf
import paystate.PayStateFragment
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitText
import testing.awaitUntil

/**
 * The payment tab's actions, tapped on the tab (App's graph, the stand-in server's bills): the bills and the balance
 * sub-tab's accounts show their amounts in the tree's format; paying a bill opens the invoice checkout, each bill's details
 * its own payment, each with the bill's premise and invoice and its amounts in the same format, and the balance tab's
 * top-up the top-up; each opens over the tab, and back returns to the tab. The bill paid by card ends on the result
 * page, and back from it returns to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTabNavigatorTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity
    private val browser = mutableListOf<String>()

    @After
    fun tearDown() {
        try {
            page.close()
        } finally {
            stopKoin()
        }
    }

    private fun tap(text: String, substring: Boolean = false) {
        val nodes = { compose.onAllNodesWithText(text, substring) }
        awaitUntil(step = { compose.waitForIdle() }, what = text) { nodes().fetchSemanticsNodes().isNotEmpty() }
        // Scrolled into view first where it scrolls: the global navigation's top bar leaves the first bill's
        // button below the screen.
        runCatching { nodes().onFirst().performScrollTo() }
        nodes().onFirst().performClick()
    }

    private fun backToTheTab() {
        page.back()
        awaitUntil(what = "back on the tab") {
            page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is BillsMainV2Fragment
        }
    }

    @Test
    fun payABillsDetailsAndTheTopUpOpenOverTheTabAndGoBackToIt() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        // The browser step recorded (Robolectric's activity query fails on the build's guava-android).
        val router = koin.get<PaymentOperations>()
        loadKoinModules(module {
            factory<PaymentOperations> {
                object : PaymentOperations by router {
                    override fun openInBrowser(context: Context, url: String) { browser += url }
                }
            }
        })
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_payment"))

        // The housing bill and its account's balance (a debt: one minus sign) in the tree's format.
        compose.awaitText("4 520,50")
        compose.awaitText("-4 520,50 ₽")
        compose.awaitText("+300 ₽")

        tap("Pay")
        awaitUntil(what = "the invoice checkout") { page.top() is InvoiceCheckoutFragment }
        assertEquals(501, page.top()!!.requireArguments().get("invoice_id"))
        assertEquals(PREMISE, page.top()!!.requireArguments().get("premise_id"))
        // The checkout's rows and total in the same format.
        compose.awaitText("1 720,50 ₽")
        compose.awaitText("4 520,50 ₽")
        backToTheTab()

        tap("Garden Quarter Utilities", substring = true)
        awaitUntil(what = "the bill's payment") { page.top() is PaymentFragment }
        assertEquals(501, page.top()!!.requireArguments().get("invoice_id_arg"))
        assertEquals(OperationType.ACCRUAL, page.top()!!.requireArguments().get("item_type_arg"))
        compose.awaitText("Housing services, December 2025")
        compose.awaitText("4 520,50 ₽")
        // Paid by card: the form goes to the browser; back in the app the page checks the payment and the result takes
        // its place, so back from the result returns to the tab and nothing reopens it.
        tap("Choose a payment method", substring = true)
        tap("Bank card")
        tap("Apply")
        awaitUntil(what = "back on the payment") { page.top() is PaymentFragment }
        compose.awaitText("Bank card")
        tap("Pay")
        awaitUntil(what = "the payment form") { browser.isNotEmpty() }
        assertTrue(browser.single().endsWith("/pay/form/7001"))
        page.leaveAndReturn()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }, what = "the result") { page.top() is PayStateFragment }
        compose.awaitText("Payment done")
        backToTheTab()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is BillsMainV2Fragment)

        // The parking bill's details are its own.
        tap("Invoice for the parking place")
        awaitUntil(what = "the parking bill's payment") { page.top() is PaymentFragment }
        assertEquals(502, page.top()!!.requireArguments().get("invoice_id_arg"))
        compose.awaitText("Parking place, November 2025")
        compose.awaitText("1 200 ₽")
        backToTheTab()

        tap("Balance")
        tap("Pay the debt")
        awaitUntil(what = "the top-up") { page.top() is TopUpFragment }
        assertEquals(PREMISE, page.top()!!.requireArguments().get("arg_premise_id"))
        backToTheTab()
    }
}
