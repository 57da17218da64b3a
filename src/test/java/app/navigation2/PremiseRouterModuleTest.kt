package app.navigation2

import analytics.AnalyticsSender
import analytics.YandexEventsSender
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.city.data.PriceRepository
import app.filter.CategoryFilter
import app.navigation7.DialogNavigator
import app.premise.NortaVia
import app.premise5.TelraTroViewModel
import app.premise5.di.premiseCardModule
import app.reservation.ui.PremiseReservationFragment
import app.resources2.DialogHost
import app.resources2.ViewModelCache
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import testing.activateAppMetrica

/**
 * The catalog premise card through premiseCardModule and premiseRouterModule: its view model gets
 * the router, and "reserve" opens the reservation form with the premise's values (the Cicerone
 * command the root navigator sends is recorded).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiseRouterModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reserveOpensReservationForm() {
        val commands = mutableListOf<Command>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DialogHost::class.java)) { _, _, _ -> null } as DialogHost
        val root = RootNavigator().apply {
            attachNavigator(object : DialogNavigator(activity, host, android.R.id.content) {
                override fun applyCommands(sent: Array<out Command>) { commands += sent }
            })
        }
        val premise = NortaVia(
            id = "p1", article = "A-1", type = CategoryFilter.FLAT, rooms = 2, area = 54f, building = "1",
            buildingId = "b1", address = "", presentation = "", currentLevel = 3, factDate = null, finishDate = null,
            finalPrice = 1, originalPrice = null, replacedPrice = null, sold = false, features = emptyList(),
            project = "Project", projectSlug = "project", number = "12", floor = 3, maxFloor = 9, pk = "pk1", free = true,
        )
        activateAppMetrica()
        startKoin {
            modules(premiseCardModule, premiseRouterModule, module {
                single { root }
                single { ViewModelCache() }
                single { AnalyticsSender(YandexEventsSender()) }
                factory<PriceRepository> {
                    object : PriceRepository {
                        override suspend fun getPrices(premiseId: String, placements: List<String>?, preferential: Boolean, areas: List<Long>?, calculatorType: String?) = null
                        override suspend fun getQuote(article: String, primaryKey: String, category: CategoryFilter) = listOf(premise)
                        override fun getCurrencyCode() = "RUB"
                    }
                }
            })
        }
        val viewModel = GlobalContext.get().get<TelraTroViewModel> { parametersOf("card", "A-1", "pk1", CategoryFilter.FLAT) }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onCreateClicked()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = commands.filterIsInstance<Forward>().single().screen as FragmentScreen
        val form = screen.createFragment(FragmentFactory())
        assertTrue(form is PremiseReservationFragment)
        val args = form.requireArguments()
        assertEquals(listOf("project", "flat", "p1"), listOf(
            args.getString(PremiseReservationFragment.ARG_PROJECT_SLAG),
            args.getString(PremiseReservationFragment.ARG_PREMISE_TYPE),
            args.getString(PremiseReservationFragment.ARG_PREMISE_ID),
        ))
    }
}
