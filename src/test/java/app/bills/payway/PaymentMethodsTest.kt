package app.bills.payway

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.bills.PaymentActions
import app.topup.payment.TopUpFragment
import bills.BillsMainV2Fragment
import com.beldevia.strana_android.R
import java.math.BigDecimal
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
import org.robolectric.Shadows.shadowOf
import paystate.PayStateFragment
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil

/**
 * From App's graph, tapped as a user does: the balance tab's top-up opens the top-up screen, its payment
 * method the payment methods screen, which loads the methods from the stand-in server; the method
 * applied there comes back to the top-up, which shows it; paid, the top-up ends on the result page, and back from it
 * returns to the tab.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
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

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        awaitUntil(step = { compose.waitForIdle() }, what = text) { shows(text) }
        compose.onAllNodesWithText(text).onFirst().performClick()
    }

    @Test
    fun theMethodAppliedOnThePaymentMethodsComesBackToTheTopUp() {
        val koin = GlobalContext.get()
        runBlocking {
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
        }
        // The browser step recorded (Robolectric's activity query fails on the build's guava-android).
        val router = koin.get<PaymentActions>()
        loadKoinModules(module {
            factory<PaymentActions> {
                object : PaymentActions by router {
                    override fun showReceipt(context: Context, receiptId: String) { browser += receiptId }
                }
            }
        })
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_payment"))
        tap("Balance")
        tap("Pay the debt")
        awaitUntil(what = "the top-up") { page.top() is TopUpFragment }

        tap("Choose a payment method *")
        awaitUntil(what = "the payment methods") { page.top() is BillsPayWayFragment }
        // The seed's housing services balance, -4 520,50, is the sum to pay.
        assertEquals(0, BigDecimal("4520.5").compareTo(page.top()!!.requireArguments().get(ARG_PAY_AMOUNT) as BigDecimal))
        awaitUntil(step = { compose.waitForIdle() }, what = "the methods") { shows("Faster Payments (SBP)") && shows("Bank card") }
        assertTrue(server.requests.first { it.path.startsWith("/client_api/v2/payment/methods/") }.body.contains(PREMISE))

        tap("Bank card")
        tap("Apply")
        awaitUntil(step = { compose.waitForIdle() }, what = "the top-up with the bank card") {
            page.top() is TopUpFragment && shows("Bank card") && !shows("Choose a payment method *")
        }

        // Paid: the form goes to the browser; back in the app the top-up checks the payment and the result takes its
        // place, so back from the result returns to the tab.
        tap("Pay")
        awaitUntil(what = "the payment form") { browser.isNotEmpty() }
        assertTrue(browser.single().endsWith("/pay/form/7001"))
        page.leaveAndReturn()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }, what = "the result") { page.top() is PayStateFragment }
        awaitUntil(step = { compose.waitForIdle() }, what = "the result's title") { shows("Payment done") }
        page.back()
        awaitUntil(what = "back on the tab") {
            page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is BillsMainV2Fragment
        }
    }
}
