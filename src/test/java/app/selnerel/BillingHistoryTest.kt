package app.selnerel

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources2.ViewModelCache
import billhistory.GardaZoRouter
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import com.beldevia.data.model.domain.bill_history.OperationType
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.strana_android.KoinComposeDefaults
import app.bundle.FragmentScreen
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import galrivel.GalriVelViewModel
import navigation4.RootNavigator
import java.io.File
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
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import ui.state.Event
import java.time.Duration

/**
 * The billing history (the bills list's debt banner history: `GalriVelViewModel.retry` -> `BillActionsListener.clearFilters`
 * -> `filters.ClearFiltersScreen` -> `SelneRelFragment`) on App's
 * Koin graph against the stand-in server: the user's bills and payments grouped by day with their statuses, and the filters it hands to
 * the filter screen and reloads with. The filter screen's router (`GardaZoRouter`, bound to `GardaZoNavigator`) is
 * recorded here.
 */
@RunWith(RobolectricTestRunner::class)
class BillingHistoryTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir

        private const val HISTORY = "/client_api/v2/payment/user_billing_history/"
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val opened = mutableListOf<Pair<String, GardaZoData?>>()
    private val screens = mutableListOf<Screen>()

    @Before
    fun recordNavigation() = loadKoinModules(module {
        single<GardaZoRouter> { object : GardaZoRouter { override fun openGardaZo(tag: String, data: GardaZoData?) { opened += tag to data } } }
        single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { screens += screen } } }
    })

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

    private fun titles(viewModel: SelneRelViewModel) = viewModel.filters.value.data.map { group -> group.items.map { it.name } }

    @Test
    fun theDebtBannersHistoryShowsTheBillsGroupedByDay() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        GlobalContext.get().get<GalriVelViewModel>().retry()
        val fragment = (screens.last() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(fragment is SelneRelFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment)[SelneRelViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the history") {
            titles(viewModel).isNotEmpty()
        }
        assertEquals(
            listOf(listOf("Payment of the December bill", "Paid with points"), listOf("Accrual for November")),
            titles(viewModel),
        )
        // Each bill's status shows in words beside its amount.
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, what = "the bills' statuses") {
            listOf("Paid", "Processing", "Accrued").all { compose.onAllNodesWithText(it).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty() }
        }
        val request = server.requests.first { it.path.startsWith(HISTORY) }
        assertEquals("2.8", request.headers["version"])
        assertTrue(request.body.contains("\"page\":1"))
    }

    @Test
    fun aFilterResultReloadsTheHistoryWithItAndTheFilterButtonHandsItOn() {
        val viewModel = GlobalContext.get().get<SelneRelViewModel>()
        awaitUntil(what = "the history") { titles(viewModel).size == 2 }
        val before = server.requests.count { it.path.startsWith(HISTORY) }

        val filters = GardaZoData(
            isLoading = false,
            data = GetGardaZo(listOf(OperationType("Payment", "payment", selected = true), OperationType("Accrual", "accrual")), null, null),
            periodData = PaymentPeriodData(),
        )
        GlobalContext.get().get<ViewModelCache>()
            .getViewModel<GardaZoData>(GardaZoData::class.java.name, "bills_v2_history_result").postValue(Event(filters))
        awaitUntil(what = "the filtered request") { server.requests.count { it.path.startsWith(HISTORY) } > before }
        assertTrue(server.requests.last { it.path.startsWith(HISTORY) }.body.contains("\"operation_types\":[\"payment\"]"))
        awaitUntil(what = "the filtered history") { !viewModel.filters.value.isLoading && titles(viewModel).size == 2 }
        assertEquals(1, viewModel.filters.value.currentFiltersData?.getAppliedFiltersCount())

        viewModel.sendResultToHistory()
        assertEquals(listOf("bills_v2_history_result" to filters), opened)
    }

    @Test
    fun aRefusedRequestEndsTheLoadingWithNothingListed() {
        val status = File(seed, "rest/POST/client_api/v2/payment/user_billing_history.status")
        status.writeText("500")
        try {
            val viewModel = GlobalContext.get().get<SelneRelViewModel>()
            awaitUntil(what = "the refused request") { server.requests.any { it.path.startsWith(HISTORY) } && !viewModel.filters.value.isLoading }
            assertTrue(viewModel.filters.value.data.isEmpty())
        } finally {
            status.delete()
        }
    }
}
