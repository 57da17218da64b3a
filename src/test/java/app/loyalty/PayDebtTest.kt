package app.loyalty

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyServiceType
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.awaitRecomposersEnded
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.debt.checkout.CyteTiaFragment
import app.history.OperationHistoryScreen
import app.loyalty.generation.GenerationFragment
import bonus.BonusViewModel
import navigation.RouterViewModel
import promocode.history.PromoCodesHistoryFragment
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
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
        // A copy of the example seed, which the error test gives a refusing answer.
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
        private const val TAG = "MainPage:ServicesSectionLoyalty"
        private const val FLAT = "5d0c6f2e-0000-4000-8000-000000000101"
        private const val PREMISES = "/client_api/v2/loyalty/payment/premises/"
        private const val ACCRUAL = "/client_api/v2/loyalty/payment/loyalty_accrual_by_premise/"
        private const val PAY = "/client_api/v2/loyalty/payment/pay_all_user_accruals/"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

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
        premises.updateProperty(premises.syncSettings().first { it.id == FLAT }.copy(isSelected = true))
    }

    // The screens' activity, destroyed after the test, and its recomposer left to finish.
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    /** Shows the last screen opened in the activity, as the app's navigator would. */
    private fun show(activity: FragmentActivity): Fragment = lastFragment().also {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commitNow()
    }

    // One task at a time: the shimmer keeps the looper busy.
    private fun runUntil(what: String, condition: () -> Boolean) =
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = what, condition = condition)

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

        val loads = requests(PREMISES)
        checkout.payAll()
        awaitUntil(what = "the result page") { lastFragment() is InfoPageFragment }
        val sent = server.requests.last { it.path.startsWith(PAY) }
        assertEquals(
            """{"premises":[{"premise_id":"5d0c6f2e-0000-4000-8000-000000000101","amount":4350.5},""" +
                """{"premise_id":"5d0c6f2e-0000-4000-8000-000000000102","amount":820.0}]}""",
            sent.body,
        )
        awaitUntil(what = "the pay-debt screen's reload") { requests(PREMISES) > loads }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun theLoyaltyScreensSectionsOpenTheirScreensThroughTheRouter() {
        val koin = GlobalContext.get()
        val promoCodes = koin.get<RouterViewModel>()
        promoCodes.openHome()
        assertTrue(lastFragment() is GenerationFragment)
        promoCodes.openAccount()
        assertTrue(lastFragment() is PromoCodesHistoryFragment)
        val overview = koin.get<BonusViewModel> { parametersOf(TAG) }
        overview.navigateBack()
        assertTrue(lastFragment() is OperationHistoryScreen)
        overview.navigateToDetails()
        assertEquals("app.offer.OfferFragment", lastFragment().javaClass.name)
    }

    @Test
    fun theScreensShowTheDebtsAPremisesAccrualAndPayIt() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        val koin = GlobalContext.get()
        koin.get<LockController>().setPincode(TAG)
        val payDebtFragment = show(activity)
        assertTrue(payDebtFragment is LoyaltyPayDebtFragment)
        runUntil("the debts") { requests(PREMISES) > 0 }
        val payDebt = ViewModelProvider(payDebtFragment)[PayDebtViewModel::class.java]
        runUntil("the debts") { !payDebt.state.value.isLoading }
        assertEquals(listOf(1, 1), payDebt.state.value.items.map { it.items.size })
        compose.onNodeWithText("Sample City, Garden Street 3, parking 12").assertExists()

        payDebt.openPayDebtScreen(payDebt.state.value.items.first().items.single())
        val checkoutFragment = show(activity)
        assertTrue(checkoutFragment is CyteTiaFragment)
        runUntil("the accrual") { requests(ACCRUAL) > 0 }
        assertEquals("""{"premise_id":"$FLAT"}""", server.requests.last { it.path.startsWith(ACCRUAL) }.body)
        val checkout = ViewModelProvider(checkoutFragment)[CheckoutViewModel::class.java]
        runUntil("the accrual") { !checkout.uiState.value.isLoading }
        val single = checkout.uiState.value.singleData!!
        assertEquals(4350.5f, single.total)
        assertEquals(listOf(4100.0f, -50.0f, 250.5f, 50.0f), single.debtItems.map { it.totalSum })
        compose.onNodeWithText("Penalty").assertExists()

        checkout.payAll()
        runUntil("the result page") { screens.size == 3 }
        assertTrue(show(activity) is InfoPageFragment)
        assertEquals(
            """{"premises":[{"premise_id":"$FLAT","amount":4350.5}]}""",
            server.requests.last { it.path.startsWith(PAY) }.body,
        )
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aRefusedPaymentEndsOnTheFailureResult() {
        val status = File(seed, "rest/POST/client_api/v2/loyalty/payment/pay_all_user_accruals.status")
        status.writeText("500")
        try {
            val koin = GlobalContext.get()
            val premise = LoyaltyPremise(FLAT, "Sample City, Garden Street 3, flat 12", LoyaltyServiceType.HOUSING_SERVICE, 4350.5f, true)
            val checkout = koin.get<CheckoutViewModel> { parametersOf(true, TAG, listOf<LoyaltyPremise?>(premise)) }
            awaitUntil(what = "the checkout") { !checkout.uiState.value.isLoading }
            checkout.payAll()
            awaitUntil(what = "the result page") { screens.isNotEmpty() }
            assertEquals(false, lastFragment().requireArguments().get("arg_success"))
            assertEquals(false, checkout.uiState.value.isPendingPayment)
        } finally {
            status.delete()
        }
    }
}
