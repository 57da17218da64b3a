package app.loyalty

import androidx.fragment.app.FragmentFactory
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.debt.checkout.CyteTiaFragment
import app.locks.LockController
import app.navigation2.CatalogNavigator
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise
import com.github.terrakok.cicerone.Screen
import feature.loyalty.paydebt.LoyaltyPayDebtFragment
import feature.loyalty.paydebt.PayDebtViewModel
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import loyalty.LoyaltyViewModel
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
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.awaitUntil
import ui.paydebt.info.InfoPageFragment
import app.debt.checkout.PayDebtViewModel as CheckoutViewModel

/**
 * Paying debts with loyalty points, from App's Koin graph against the stand-in server: the loyalty screen's how-to
 * section opens the pay-debt screen (`LockController`), which shows the points balance and the premises' debts by
 * address; paying all opens the checkout, whose payment goes to the server and ends on the result page, and the
 * pay-debt screen reloads; a single premise's checkout shows its accrual's rows.
 */
@RunWith(RobolectricTestRunner::class)
class PayDebtTest {
    companion object {
        private lateinit var server: StubServer
        private const val TAG = "MainPage:ServicesSectionLoyalty"

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(File("stubs/seed/example"))
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    private val screens = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigatorAndSelectThePremise() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun presentScreen(screen: Screen) { screens += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == "5d0c6f2e-0000-4000-8000-000000000101" }.copy(isSelected = true))
    }

    @After
    fun tearDown() = stopKoin()

    private fun lastFragment() = (screens.last() as FragmentScreen).createFragment(FragmentFactory())

    private fun requests(path: String) = server.requests.count { it.path.startsWith(path) }

    @Test
    fun theLoyaltyScreenOpensThePayDebtScreenWhichPaysAllDebtsWithPoints() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<LockController>() is CatalogNavigator)
        koin.get<LoyaltyViewModel> { parametersOf(TAG) }.onTagClick()
        assertTrue(lastFragment() is LoyaltyPayDebtFragment)

        val payDebt = koin.get<PayDebtViewModel> { parametersOf(TAG) }
        awaitUntil(what = "the debts") { !payDebt.state.value.isLoading }
        val state = payDebt.state.value
        assertEquals(BigDecimal("1200.5"), state.balance)
        assertTrue(state.canPayAll)
        assertEquals(
            listOf("Sample City, Garden Street 3, flat 12", "Sample City, Garden Street 3, parking 12"),
            state.items.map { it.title },
        )

        payDebt.onPayAllClick()
        assertTrue(lastFragment() is CyteTiaFragment)
        val premises: List<LoyaltyPremise?> = state.items.flatMap { it.items }
        val checkout = koin.get<CheckoutViewModel> { parametersOf(true, TAG, premises) }
        awaitUntil(what = "the checkout") { !checkout.uiState.value.isLoading }
        assertEquals(5170.5f, checkout.uiState.value.multiData!!.total)

        val loads = requests("/client_api/v2/loyalty/payment/premises/")
        checkout.payAll()
        awaitUntil(what = "the result page") { lastFragment() is InfoPageFragment }
        val sent = server.requests.single { it.path.startsWith("/client_api/v2/loyalty/payment/pay_all_user_accruals/") }
        assertEquals(
            """{"premises":[{"premise_id":"5d0c6f2e-0000-4000-8000-000000000101","amount":4350.5},""" +
                """{"premise_id":"5d0c6f2e-0000-4000-8000-000000000102","amount":820.0}]}""",
            sent.body,
        )
        awaitUntil(what = "the pay-debt screen's reload") { requests("/client_api/v2/loyalty/payment/premises/") > loads }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aPremisesCheckoutShowsItsAccrual() {
        val koin = GlobalContext.get()
        val payDebt = koin.get<PayDebtViewModel> { parametersOf(TAG) }
        awaitUntil(what = "the debts") { !payDebt.state.value.isLoading }
        val flat = payDebt.state.value.items.first().items.single()
        payDebt.openPayDebtScreen(flat)
        assertTrue(lastFragment() is CyteTiaFragment)

        val checkout = koin.get<CheckoutViewModel> { parametersOf(false, TAG, listOf<LoyaltyPremise?>(flat)) }
        awaitUntil(what = "the accrual") { !checkout.uiState.value.isLoading }
        val single = checkout.uiState.value.singleData!!
        assertEquals(4350.5f, single.total)
        assertEquals(listOf(4100.0f, -50.0f, 250.5f, 50.0f), single.debtItems.map { it.totalSum })
        assertEquals(
            """{"premise_id":"5d0c6f2e-0000-4000-8000-000000000101"}""",
            server.requests.last { it.path.startsWith("/client_api/v2/loyalty/payment/loyalty_accrual_by_premise/") }.body,
        )
        assertEquals(emptyList<Throwable>(), errors)
    }
}
