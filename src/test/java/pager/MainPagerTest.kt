package pager

import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.account.repository.AccountRepository
import app.bundle.FragmentScreen
import app.mainnav.JalreVoDeepLink
import app.nav.Event
import app.nav.NavDestination
import app.nav.NavTab
import app.navigation3.ParamsScreen
import app.resources2.ViewModelCache
import app.state3.CallState
import app.state3.SessionManager
import com.beldevia.data.model.domain.PagerNortaVia
import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.User
import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.PremiseDetail
import com.github.terrakok.cicerone.Screen
import features.FeaturesController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import ui.state.postContent

@RunWith(RobolectricTestRunner::class)
class MainPagerTest {

    private class Navigator : RootNavigator() {
        var resets = 0
        override fun resetNavigation() {
            resets++
        }
    }

    private class Router : app.navigation3.UserRepository {
        val listened = mutableListOf<NavTab>()
        var refreshes = 0
        override fun search(query: String): Array<Screen> = emptyArray()
        override suspend fun refresh(): String = "".also { refreshes++ }
        override fun isLoggedIn(): Boolean = true
        override fun setUser(user: User) = Unit
        override fun logout() = Unit
        override suspend fun sync() = Unit
        override fun observeUser(): FragmentScreen = error("not used")
        override fun observeAuth(): FragmentScreen = error("not used")
        override fun observeState(): FragmentScreen = error("not used")
        override fun observeOrders(): FragmentScreen = error("not used")
        override fun fetchProfile(force: Boolean, value: Boolean): FragmentScreen = error("not used")
        override fun setListener(listener: NavTab) {
            listened += listener
        }
    }

    private class PagerData : repository.UserRepository {
        override suspend fun getUser(): User = error("not used")
        override suspend fun isGlobalNavigationOnboardingPending() = false
        override fun clearNotifications() = Unit
        override suspend fun refreshProperty(propertyId: String) = Unit
        override suspend fun getNortaVia() = PagerNortaVia("premise-1", CompanyType.BUILDER)
    }

    private object NoCall : SessionManager {
        override fun observeStatus(): Flow<CallState> = emptyFlow()
        override fun observeErrors(): Flow<Boolean> = emptyFlow()
        override fun reset() = Unit
        override suspend fun refreshSession() = Unit
        override fun setPaused(paused: Boolean) = Unit
    }

    private object FeaturesOff : FeaturesController {
        override fun isPropertyFlowEnabled() = false
        override fun isNavigationOnboardingEnabled() = false
        override fun isRefreshEnabled() = true
    }

    private object NoAccount : AccountRepository {
        override suspend fun login(premiseId: String?): String = error("not used")
        override fun sessionFlow(): Flow<String> = emptyFlow()
        override suspend fun register(name: String, additionalName: String) = Unit
        override suspend fun requestCode(premiseId: String): PremiseDetail = error("not used")
        override suspend fun verifyCode(premiseId: String) = Unit
        override fun propertyFlow(): Flow<Property> = emptyFlow()
        override suspend fun refreshSelectedProperty(): Property? = null
        override suspend fun fetchProfile(): Property = error("not used")
        override suspend fun getSelectedProperty(): Property? = null
        override suspend fun updateProperty(property: Property) = Unit
        override suspend fun syncSettings(): List<Property> = emptyList()
        override suspend fun getCurrentProperty(): Property = error("not used")
    }

    private val navigator = Navigator()
    private val router = Router()
    private val cache = ViewModelCache()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun viewModel(): MainNavigationViewModel {
        val vm = MainNavigationViewModel(navigator, router, PagerData(), NoCall, cache, FeaturesOff, NoAccount)
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun paramsScreenOpensThePagerWithItsLinks() {
        val link = JalreVoDeepLink("premise-1", "meters")
        val fragment = ParamsScreen(lotArg = Event.METERS, pdArg = link).createFragment(FragmentFactory())

        assertTrue(fragment is PagerFragment)
        assertEquals(Event.METERS, fragment.requireArguments().get("extra_screen_link"))
        assertEquals(link, fragment.requireArguments().get("extra_premise_selection_deep_link"))
    }

    @Test
    fun startsOnMainWithThePagersPremise() {
        val state = viewModel().pageStateFlow.value

        assertEquals(NavTab.MAIN, state.selectPage)
        assertEquals("premise-1", state.premiseId)
        assertTrue(state.shareholder)
        assertFalse(state.loading)
    }

    @Test
    fun premisesAreRefreshedWhenTheRefreshFeatureIsOn() {
        viewModel()

        assertEquals(1, router.refreshes)
    }

    @Test
    fun backGoesToTheEarlierTabThenLeavesFromMain() {
        val vm = viewModel()

        vm.handleEvent(NavDestination.Secondary)
        assertEquals(NavTab.PAYMENT, vm.pageStateFlow.value.selectPage)
        assertFalse(vm.pageStateFlow.value.animate)

        vm.onBackPressed()
        assertEquals(NavTab.MAIN, vm.pageStateFlow.value.selectPage)
        assertEquals(0, navigator.resets)

        vm.onBackPressed()
        assertEquals(1, navigator.resets)
    }

    @Test
    fun tabClickTellsTheRouterAndAPostedPageIsShown() {
        val vm = viewModel()

        vm.openPage(NavTab.REQUESTS)
        assertEquals(listOf(NavTab.REQUESTS), router.listened)

        cache.getViewModel<NavTab>(NavTab::class.java.name, "tag_pager_change_page").postContent(NavTab.PROFILE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavTab.PROFILE, vm.pageStateFlow.value.selectPage)
    }
}
