package app.billhistory.filter

import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.invoices_v2.PeriodType
import gardazo.PaymentPeriodScreenEntry
import java.time.LocalDate
import gardazo.GardaZoScreenEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * The payment tab's filters (opened by its "apply filters" action): the view model from App's Koin
 * graph loads the filter attributes from the stand-in server; ticks and the amount range count as
 * applied filters, clearing resets them.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFiltersTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun filtersLoadFromTheServerAndCountWhatIsPicked() {
        assertTrue(GardaZoScreenEntry(true, "bills", null).createContentFragment() is GardaZoFragment)

        val viewModel = GlobalContext.get().get<GardaZoViewModel> { parametersOf(true, "bills", null) }
        awaitUntil { !viewModel.getFiltersFlow().value.isLoading }

        val filters: GardaZoData = viewModel.getFiltersFlow().value
        assertEquals(listOf("utility", "top_up"), filters.data.operationTypes!!.map { it.code })
        assertEquals(2, filters.data.premises!!.size)
        assertEquals(25000, filters.data.amountRange!!.userMax)
        assertEquals(0, filters.getAppliedFiltersCount())
        assertTrue(server.requests.any { it.path.startsWith("/client_api/v2/payment/history/attributes/?unpaid_bills=true") })

        viewModel.toggleOperationType(filters.data.operationTypes!![1])
        viewModel.togglePremises(filters.data.premises!![0])
        viewModel.setMaxAmount(10000)
        awaitUntil { viewModel.getFiltersFlow().value.getAppliedFiltersCount() == 3 }
        assertTrue(viewModel.getLoadingFlow().value)

        viewModel.resetFilters()
        awaitUntil { viewModel.getFiltersFlow().value.getAppliedFiltersCount() == 0 }
        assertEquals(25000, viewModel.getFiltersFlow().value.data.amountRange!!.userMax)
    }

    @Test
    fun periodPickedOnThePeriodScreenReachesTheFilters() {
        val koin = GlobalContext.get()
        val filters = koin.get<GardaZoViewModel> { parametersOf(null, "history", null) }
        awaitUntil { !filters.getFiltersFlow().value.isLoading }
        assertTrue(PaymentPeriodScreenEntry("date_result_tag", PaymentPeriodData()).createContentFragment() is PaymentPeriodFragment)

        val period = koin.get<PeriodFilterViewModel> { parametersOf("date_result_tag", PaymentPeriodData()) }
        period.selectPeriod(PeriodType.START)
        awaitUntil { period.periodChangedFlow.value }
        period.selectDate(LocalDate.of(2026, 3, 15))
        period.resetChanged()
        period.selectPeriod(PeriodType.END)
        awaitUntil { period.uiState.value.chosenPeriod == PeriodType.END }
        // An end before the start is pulled onto the start.
        period.selectDate(LocalDate.of(2026, 1, 10))
        val picked = period.uiState.value
        assertEquals(picked.startDate, picked.endDate)
        assertTrue(period.hasChangesFlow.value)

        period.finish()
        awaitUntil { filters.getFiltersFlow().value.periodData.startDate != null }
        assertEquals(1, filters.getFiltersFlow().value.getAppliedFiltersCount())
    }
}
