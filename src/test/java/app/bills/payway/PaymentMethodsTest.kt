package app.bills.payway

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.topup.payment.TopUpFragment
import bills.BillsMainV2Fragment
import com.beldevia.strana_android.R
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.ScreenActivity
import testing.TabScreen
import testing.awaitUntil

/**
 * From App's graph, tapped as a user does: the balance tab's top-up opens the top-up screen, its payment
 * method the payment methods screen, which loads the methods from the stand-in server; the method
 * applied there comes back to the top-up, which shows it, and back from the top-up returns to the tab.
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

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var page: ScreenActivity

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
        page = ScreenActivity(koin.get())
        koin.get<RootNavigator>().replaceScreen(TabScreen("scope_payment"))
        tap("Bills tab balance")
        tap("Balance negative")
        awaitUntil(what = "the top-up") { page.top() is TopUpFragment }

        tap("Choose a payment method *")
        awaitUntil(what = "the payment methods") { page.top() is BillsPayWayFragment }
        // The seed's housing services balance, -4 520,50, is the sum to pay.
        assertEquals(0, BigDecimal("4520.5").compareTo(page.top()!!.requireArguments().get(ARG_PAY_AMOUNT) as BigDecimal))
        awaitUntil(step = { compose.waitForIdle() }, what = "the methods") { shows("Payment sbp") && shows("Payment bank") }
        assertTrue(server.requests.first { it.path.startsWith("/client_api/v2/payment/methods/") }.body.contains(PREMISE))

        tap("Payment bank")
        tap("Apply")
        awaitUntil(step = { compose.waitForIdle() }, what = "the top-up with the bank card") {
            page.top() is TopUpFragment && shows("Payment bank") && !shows("Choose a payment method *")
        }

        page.back()
        awaitUntil(what = "back on the tab") {
            page.top()?.childFragmentManager?.findFragmentById(R.id.activityLayout) is BillsMainV2Fragment
        }
    }
}
