package app.invoices

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.account.repository.AccountRepository
import app.ids.drawables.InvoiceListViewModel
import app.invoices.filter.InvoiceFiltersViewModel
import app.invoices.filter.InvoicesFiltersFragment
import app.invoices.filter.PeriodFilterViewModel
import app.network3.FormatUtils
import androidx.fragment.app.Fragment
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import invoices.screens.InvoicePeriodScreen
import java.time.LocalDate
import app.navigation2.OperationRouter
import com.beldevia.data.model.domain.invoices_v2.InvoiceType
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import invoices.navigation.AuthStore
import invoices.screens.InvoiceFilterScreen
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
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
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue
import testing.awaitRecomposersEnded

/**
 * The invoice list's filter action on App's Koin graph with the real router (`OperationRouter`) against the stand-in
 * server: it opens the filter screen, whose applied type narrows the list and whose period screen hands its months
 * back.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceFilterRouteTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    private val screens = mutableListOf<Screen>()
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun resetNavigation() = Unit
                    override fun goBack() = Unit
                }
            }
        })
        val premises = GlobalContext.get().get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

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

    private fun ids(viewModel: InvoiceListViewModel) = viewModel.uiState.value.invoices.map { group -> group.invoices.map { it.id } }

    /** The list loaded from the stand-in server, its filter action taken, the filter screen it opens shown. */
    private fun openFilters(list: InvoiceListViewModel): InvoiceFiltersViewModel {
        assertTrue(GlobalContext.get().get<AuthStore>() is OperationRouter)
        awaitUntil(what = "the invoices") { ids(list) == listOf(listOf(501), listOf(502)) }
        list.openFilterScreen()
        val screen = awaitValue(what = "the filter screen") { screens.singleOrNull() as? InvoiceFilterScreen }
        val fragment = screen.createContentFragment()
        assertTrue(fragment is InvoicesFiltersFragment)
        return ViewModelProvider(show(fragment))[InvoiceFiltersViewModel::class.java]
    }

    private fun show(fragment: Fragment): Fragment {
        val activity = page?.get() ?: run {
            KoinComposeDefaults.reset()
            recomposersBefore = Recomposer.runningRecomposers.value
            Robolectric.buildActivity(FragmentActivity::class.java).also { page = it }.setup().get()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theFilterActionOpensTheFilterScreenAndItsTypeNarrowsTheList() {
        val list = GlobalContext.get().get<InvoiceListViewModel>()
        val filters = openFilters(list)
        assertEquals(4520, filters.filtersFlow.value.default.maxSum)
        filters.toggleType(InvoiceType.RENOVATION)
        filters.apply()
        awaitUntil(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the filtered list") {
            ids(list) == listOf(listOf(502))
        }
        assertEquals(listOf(InvoiceType.RENOVATION), list.selectedFilter.value?.custom?.types)
    }

    @Test
    fun thePeriodScreenHandsItsMonthsBackToTheFilters() {
        val filters = openFilters(GlobalContext.get().get<InvoiceListViewModel>())
        filters.openPeriod()
        val screen = awaitValue(what = "the period screen") { screens.getOrNull(1) as? InvoicePeriodScreen }
        val period = ViewModelProvider(show(screen.createContentFragment()))[PeriodFilterViewModel::class.java]
        period.selectPeriodType(PeriodType.START)
        period.selectDate(LocalDate.of(2026, 3, 15))
        period.selectPeriodType(PeriodType.END)
        period.selectDate(LocalDate.of(2026, 5, 10))
        period.finish()
        val custom = awaitValue(step = { shadowOf(Looper.getMainLooper()).runOneTask() }, what = "the period") {
            filters.filtersFlow.value.custom.takeIf { it.startDate != null }
        }
        assertEquals(with(FormatUtils) { LocalDate.of(2026, 3, 1).firstDayOfMonth() }, custom.startDate)
        assertEquals(with(FormatUtils) { LocalDate.of(2026, 5, 1).lastDayOfMonthEnd() }, custom.endDate)
        assertTrue(filters.hasChangesFlow.value)
    }
}
