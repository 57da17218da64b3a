package app.invoices

import app.account.repository.AccountRepository
import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ids.drawables.InvoiceListViewModel
import app.ids.drawables.InvoicesScreen
import com.beldevia.strana_android.KoinComposeDefaults
import empty.PaymentsEmptyScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bills_v2.OperationType
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.github.terrakok.cicerone.Screen
import invoices.navigation.AuthStore
import java.io.File
import retrofit2.HttpException
import testing.awaitText
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue
import ui.state.Event
import testing.awaitRecomposersEnded

/**
 * The invoice list (`empty.PaymentsEmptyScreen` -> `InvoicesScreen`, from a bill's payment) on App's Koin graph against
 * the stand-in server, the example seed's premise selected, a recording router in the list router's place: the
 * premise's unpaid invoices grouped by period, paying one, a filter result narrowing the list, a server error.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    companion object {
        // A copy of the example seed, which the error test gives a failing answer.
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private class Router : AuthStore {
        val filters = mutableListOf<InvoiceFilterData>()
        val payments = mutableListOf<List<Any?>>()
        override fun openFilter(filterData: InvoiceFilterData, resultTag: String) { filters += filterData }
        override fun openInvoiceByType(tag: String, premiseId: String, premiseName: String, operationType: OperationType, i: Int) = Unit
        override fun openPayment(amount: Double, operationId: Int?, resultTag: String, premiseId: String, address: String, operationType: OperationType) {
            payments += listOf(amount, premiseId, operationType)
        }
    }

    private val router = Router()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module {
            single<AuthStore> { router }
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) = Unit
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    // The list's activity, destroyed after the test, and its recomposer left to finish.
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @After
    fun tearDown() {
        try {
            page?.let {
                it.destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    @Test
    fun theListOpensFromItsScreenWithTheInvoices() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        val fragment = PaymentsEmptyScreen.createContentFragment()
        assertTrue(fragment is InvoicesScreen)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // One task at a time: the placeholders' shimmer keeps the looper busy.
        val viewModel = ViewModelProvider(fragment)[InvoiceListViewModel::class.java]
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the invoices") {
            ids(viewModel) == listOf(listOf(501), listOf(502))
        }
        // Each period's total and its invoice's amount in the tree's format.
        compose.awaitText("4 520,50 ₽")
        compose.awaitText("1 200 ₽")
    }

    private fun ids(viewModel: InvoiceListViewModel) = viewModel.uiState.value.invoices.map { group -> group.invoices.map { it.id } }

    private fun loadedList(): InvoiceListViewModel {
        val viewModel = GlobalContext.get().get<InvoiceListViewModel>()
        awaitUntil(what = "the invoices") { ids(viewModel) == listOf(listOf(501), listOf(502)) }
        return viewModel
    }

    @Test
    fun thePremisesUnpaidInvoicesAreGroupedByPeriodAndOneIsPaid() {
        val viewModel = loadedList()
        val groups = viewModel.uiState.value.invoices
        assertEquals(listOf(4520.5f, 1200f), groups.map { it.totalAmount })
        assertTrue(groups[0].dueDate != null)
        assertNull(groups[1].dueDate)
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/payment/accruals/?premise_id=$PREMISE&is_main_page=false") })
        awaitUntil(what = "the address") { viewModel.uiState.value.address.isNotEmpty() }

        viewModel.payInvoice(groups[0].invoices.single())
        awaitUntil(what = "the payment") { router.payments.isNotEmpty() }
        assertEquals(listOf(4520.5, PREMISE, groups[0].invoices.single().operationType), router.payments.single())
    }

    @Test
    fun aFilterResultOfOneTypeLeavesThatTypesInvoices() {
        val viewModel = loadedList()
        viewModel.openFilterScreen()
        val offered = awaitValue(what = "the filter") { router.filters.singleOrNull() }
        assertEquals(1200, offered.default.minSum)
        assertEquals(4520, offered.default.maxSum)

        val renovation = offered.updateTypes(listOf(InvoiceType.RENOVATION))
        GlobalContext.get().get<ViewModelCache>()
            .getViewModel<InvoiceFilterData>(InvoiceFilterData::class.java.name, "invoice_result_tag").postValue(Event(renovation))
        awaitUntil(what = "the filtered list") { ids(viewModel) == listOf(listOf(502)) }
        assertEquals(renovation, viewModel.selectedFilter.value)
    }

    @Test
    fun anAccountWithoutInvoicesShowsAnEmptyListAndOffersAFilter() {
        val accruals = File(seed, "rest/GET/client_api/v2/payment/accruals.json")
        val saved = accruals.readText()
        accruals.writeText("[]")
        try {
            val viewModel = GlobalContext.get().get<InvoiceListViewModel>()
            awaitUntil(what = "the empty list") { viewModel.selectedFilter.value != null || viewModel.uiState.value.error != null }
            assertNull(viewModel.uiState.value.error)
            assertEquals(emptyList<Any>(), ids(viewModel))
            viewModel.openFilterScreen()
            assertEquals(0, router.filters.single().default.minSum)
        } finally {
            accruals.writeText(saved)
        }
    }

    @Test
    fun aServerErrorIsShownAndNoFilterIsOffered() {
        val status = File(seed, "rest/GET/client_api/v2/payment/accruals.status")
        status.writeText("500")
        try {
            val viewModel = GlobalContext.get().get<InvoiceListViewModel>()
            val error = awaitValue(what = "the error") { viewModel.uiState.value.error }
            assertEquals(500, (error as HttpException).code())
            assertEquals(listOf(error), errors)
            viewModel.openFilterScreen()
            assertTrue(router.filters.isEmpty())
        } finally {
            status.delete()
        }
    }
}
