package app.navigation8

import android.app.Application
import android.os.Looper
import app.cards.MiriTro2
import app.cards.TicketStatus
import app.config.features.GlobalNavigationFlag
import app.premise9.PremiseChecker
import app.resources2.ViewModelCache
import app.solsania.SolsaNiaNavigation
import debug.features.ConfigsProvider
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
import java.time.Duration

/**
 * The global navigation panel's view model, made by its Koin module with the enabled flag as the
 * top bar asks for it: the feature toggle decides whether the panel can open, a card opens its
 * section through the router and the panel closes 200 ms later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationViewModelTest {
    private val calls = mutableListOf<String>()

    private val router = object : SolsaNiaNavigation {
        override fun openFlatCatalog(inPager: Boolean, cityId: String) { calls += "flat($inPager,$cityId)" }
        override fun openMainPage() { calls += "main" }
        override fun openSolsaNia(inPager: Boolean, isAllowed: Boolean) { calls += "premise($inPager,$isAllowed)" }
        override fun openProjectsPager(inPager: Boolean) { calls += "projects($inPager)" }
        override fun openCommercialCatalog(inPager: Boolean, cityId: String) { calls += "commercial($inPager,$cityId)" }
    }

    private fun viewModel(toggleOn: Boolean): NavigationViewModel {
        val koin = startKoin {
            modules(
                module {
                    single<SolsaNiaNavigation> { router }
                    single { GlobalNavigationFlag(object : ConfigsProvider { override fun isEnabled(tag: String) = toggleOn }) }
                    single<PremiseChecker> {
                        object : PremiseChecker {
                            override suspend fun hasPremise() = false
                            override fun getCityName() = "Тюмень"
                        }
                    }
                    single { ViewModelCache() }
                    single { RootNavigator() }
                },
                app.menu2.getModule()
            )
        }.koin
        return koin.get<NavigationViewModel> { parametersOf(true) }.also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun cardOpensItsSectionAndClosesThePanel() {
        val vm = viewModel(toggleOn = true)
        assertEquals(TicketStatus.CLOSED, vm.uiState.value.status)
        assertEquals(listOf(3, 2), vm.uiState.value.data.map { it.cards.size })

        vm.toggleState()
        assertEquals(TicketStatus.OPENED, vm.uiState.value.status)

        vm.onCardSelected(MiriTro2.APARTMENTS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(TicketStatus.CLOSED, vm.uiState.value.status)

        vm.onCardSelected(MiriTro2.PREMISE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("flat(true,Тюмень)", "premise(true,false)"), calls)
    }

    @Test
    fun panelStaysDisabledWhenTheToggleIsOff() {
        val vm = viewModel(toggleOn = false)
        vm.toggleState()
        assertEquals(TicketStatus.DISABLED, vm.uiState.value.status)
    }
}
