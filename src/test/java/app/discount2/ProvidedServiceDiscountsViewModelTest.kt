package app.discount2

import analytics.AnalyticsSender
import analytics.BonusesAnalytics
import analytics.YandexEventsSender
import android.app.Application
import android.os.Looper
import app.di16.appModule
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.data.model.domain.providedservice.DiscountGroup
import com.beldevia.data.model.domain.providedservice.DiscountGroupsPage
import com.beldevia.data.model.domain.providedservice.DiscountsPage
import dravenor.SearchState
import files.ServiceRepository
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.yield
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.activateAppMetrica

/**
 * The bonuses tab of the service screen, as app/di16/AppModule.kt builds it: it shows the service's
 * discount groups, the search results for a query, and the favorites when the filter is on, each
 * loaded from the service repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidedServiceDiscountsViewModelTest {
    private val fuel = Discount("d1", "Fuel", "5%", null, 0)
    private val spa = Discount("d2", "Spa", "10%", null, 0)
    private val asked = mutableListOf<String>()
    private val repository = Proxy.newProxyInstance(
        ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)
    ) { _, method, args ->
        asked += "${method.name}:${args.dropLast(1).joinToString(",")}"
        val answer = when (method.name) {
            "getDiscountGroups" -> DiscountGroupsPage(listOf(DiscountGroup("g1", "Cars", listOf(fuel))), null)
            "getFavoriteDiscounts" -> DiscountsPage(listOf(spa), null, 1)
            "getFavoriteDiscountsPage" -> DiscountsPage(listOf(fuel), null, 1)
            else -> throw UnsupportedOperationException(method.name)
        }
        // Answers later, on the main looper, as a network call would.
        @Suppress("UNCHECKED_CAST")
        suspend { yield(); answer }.startCoroutine(args.last() as Continuation<Any>)
        COROUTINE_SUSPENDED
    } as ServiceRepository

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `loads groups, search results and favorites of the service`() {
        activateAppMetrica()
        val koin = startKoin {
            modules(appModule, module {
                single { repository }
                single { RootNavigator() }
                single { BonusesAnalytics(AnalyticsSender(YandexEventsSender())) }
            })
        }.koin
        val viewModel = koin.get<ProvidedServiceDiscountsViewModel> { parametersOf("s1") }
        viewModel.results.observeForever { }
        viewModel.hasDiscounts.observeForever { }
        viewModel.searchParams.observeForever { }
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        assertEquals(SearchState.Groups(listOf(DiscountGroup("g1", "Cars", listOf(fuel)))), viewModel.results.value)
        assertEquals(true, viewModel.hasDiscounts.value)

        viewModel.onQueryChanged("spa")
        main.idle()
        assertEquals(SearchState.Search("spa", listOf(spa), 1), viewModel.results.value)
        assertEquals("spa" to 1, viewModel.searchParams.value?.let { it.query to it.total })

        viewModel.onQueryChanged("")
        viewModel.onFilterChanged(true)
        main.idle()
        assertEquals(SearchState.Favorites(listOf(fuel)), viewModel.results.value)
        // Every change restarts from page 1 of the service's list; the search asks with the query.
        assertEquals(listOf("getDiscountGroups:s1,1", "getFavoriteDiscountsPage:s1,1"), asked.take(2))
        assertEquals(true, "getFavoriteDiscounts:s1,spa,1" in asked)
        assertEquals("getFavoriteDiscountsPage:s1,1", asked.last())
    }
}
