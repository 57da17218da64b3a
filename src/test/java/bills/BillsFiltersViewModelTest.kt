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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.state.Event
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * The bills pager's state: it opens on the tab asked for, takes the filters the filter screen leaves
 * in the cache and hands them back to the router when the filter button is pressed. The view model
 * comes from the presentation module, with the start page as its parameter, as the pager asks for it.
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
        override fun saveVoipNotification(notification: com.beldevia.data.model.domain.notifications.VoipNotification) = Unit
        override fun observeVoipNotifications(): Flow<com.beldevia.data.model.domain.notifications.VoipNotification> = emptyFlow()
        override suspend fun resetNotifications() = Unit
        override suspend fun fetchBleEnabled(): Boolean? = null
        override suspend fun saveBleEnabled(enabled: Boolean) = Unit
        override suspend fun getNotifications(latestId: Int?): com.beldevia.data.model.domain.notifications.NotificationsPage = error("unused")
        override fun newNotifications(): Flow<com.beldevia.data.model.domain.notifications.Notification> = emptyFlow()
        override fun saveNotification(
            date: java.util.Date, id: Int, title: String, message: String, type: String, contentId: String,
            premiseId: String, unreadCount: Int, catalogPayload: com.beldevia.data.model.network.notifications.CatalogPayload?,
        ) = Unit
        override suspend fun markAllRead() = Unit
        override suspend fun fetchNotificationSettings(): List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings> = emptyList()
        override suspend fun saveSettings(settings: List<com.beldevia.data.model.domain.notifications.PremiseNotificationsSettings>) = Unit
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun filtersLeftInTheCacheGoBackToTheRouter() {
        val cache = ViewModelCache()
        val koin = startKoin {
            modules(app.di.presentation.module, module {
                single<BillActionsListener> { router }
                single<NotificationsRepository> { notifications(flowOf(true)) }
                single { cache }
            })
        }.koin
        val viewModel = koin.get<BillsFiltersViewModel> { parametersOf(BillFilterType.BALANCE) }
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
