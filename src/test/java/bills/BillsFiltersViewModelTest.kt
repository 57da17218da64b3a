package bills

import android.app.Application
import android.os.Looper
import app.bills.filter.BillActionsListener
import app.bills.filter.BillFilterType
import app.bills.filter.BillFilterTypeWithCode
import app.notifications.NotificationsRepository
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.state.Event
import java.lang.reflect.Proxy

/**
 * The bills pager's state: it opens on the tab asked for, takes the filters the filter screen leaves
 * in the cache and hands them back to the router when the filter button is pressed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillsFiltersViewModelTest {
    private val calls = mutableListOf<String>()

    private val router = Proxy.newProxyInstance(
        BillActionsListener::class.java.classLoader, arrayOf(BillActionsListener::class.java)
    ) { _, method, args ->
        calls += "${method.name}${(args ?: emptyArray()).joinToString(",", "(", ")")}"
        if (method.name == "isEnabled") true else null
    } as BillActionsListener

    private fun notifications(unread: Flow<Boolean>) = object : NotificationsRepository {
        override fun observe(): Flow<Unit> = emptyFlow()
        override fun hasUnreadNotifications(): Flow<Boolean> = unread
    }

    @Test
    fun filtersLeftInTheCacheGoBackToTheRouter() {
        val cache = ViewModelCache()
        val viewModel = BillsFiltersViewModel(BillFilterType.BALANCE, router, notifications(flowOf(true)), cache)
        val filters = GardaZoData(false, GetGardaZo(null, null, null), PaymentPeriodData())

        cache.getViewModel<GardaZoData?>(GardaZoData::class.java.name, "bills_filters").value = Event(filters)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.saveFilters()

        val state = viewModel.uiState.value
        assertEquals(BillFilterTypeWithCode.BALANCE, state.startPage)
        assertTrue(state.isGlobalNavigationEnabled && state.hasNotifications)
        assertEquals(listOf("isEnabled()", "applyFilters(bills_filters,$filters)"), calls)
    }
}
