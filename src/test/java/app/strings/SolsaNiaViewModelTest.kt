package app.strings

import android.os.Looper
import app.nav2.NavSection
import app.resources2.ViewModelCache
import buyer.BuyerRouter
import features.FeaturesController
import navigation4.RootNavigator
import onboarding4.OnboardingStatusCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import auth.AuthStateRepository
import ui.buyer.pager.BuyerTabsProvider
import ui.state.postContent

@RunWith(RobolectricTestRunner::class)
class SolsaNiaViewModelTest {

    private class Navigator : RootNavigator() {
        var backs = 0
        override fun goBack() {
            backs++
        }
    }

    private class Router : BuyerRouter {
        var onboardings = 0
        override fun mainTab(): BuyerRouter.Tab = error("not used")
        override fun newsTab(): BuyerRouter.Tab = error("not used")
        override fun catalogTab(): BuyerRouter.Tab = error("not used")
        override fun favouritesTab(): BuyerRouter.Tab = error("not used")
        override fun projectsTab(): BuyerRouter.Tab = error("not used")
        override fun showOnboarding() {
            onboardings++
        }
    }

    private class Features(private val onboarding: Boolean) : FeaturesController {
        override fun isPropertyFlowEnabled() = false
        override fun isNavigationOnboardingEnabled() = onboarding
        override fun isRefreshEnabled() = false
    }

    private val navigator = Navigator()
    private val router = Router()
    private val cache = ViewModelCache()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun viewModel(start: NavSection, onboardingOn: Boolean = false, pending: Boolean = true) =
        SolsaNiaViewModel(
            start, navigator, router, cache, null,
            object : OnboardingStatusCheck {
                override suspend fun shouldShowGlobalNavigationOnboarding() = pending
            },
            BuyerTabsProvider(isProjectOwner = false), Features(onboardingOn),
        ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun pagerFromAppsGraphGivesTheProjectsTabToASignedInResident() {
        val koin = GlobalContext.get()
        val buyer = koin.get<SolsaNiaViewModel> { parametersOf(NavSection.MAIN) }
        assertFalse(NavSection.PROJECTS in buyer.stateFlow.value.pages)

        koin.get<AuthStateRepository>().saveToken("token")
        val resident = koin.get<SolsaNiaViewModel> { parametersOf(NavSection.MAIN) }
        assertTrue(NavSection.PROJECTS in resident.stateFlow.value.pages)
        assertEquals(0, resident.stateFlow.value.selectTabIndex)
    }

    @Test
    fun tabsAndBackStackOfTheBuyerPager() {
        val vm = viewModel(NavSection.CATALOG)
        assertEquals(2, vm.stateFlow.value.selectTabIndex)

        vm.onTabSelected(3)
        assertEquals(NavSection.NEWS, vm.stateFlow.value.currentPage)

        // A page posted by another screen under the pager's tag is opened too.
        cache.getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page")
            .postContent(NavSection.FAVOURITES)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, vm.stateFlow.value.selectTabIndex)

        vm.onBackPressed()
        assertEquals(NavSection.NEWS, vm.stateFlow.value.currentPage)
        vm.onBackPressed()
        assertEquals(NavSection.CATALOG, vm.stateFlow.value.currentPage)
        assertEquals(0, navigator.backs)
        vm.onBackPressed()
        assertEquals(1, navigator.backs)

        // The BACK tab leaves the pager without changing the page.
        vm.onTabSelected(0)
        assertEquals(2, navigator.backs)
        assertEquals(NavSection.CATALOG, vm.stateFlow.value.currentPage)
    }

    @Test
    fun pageWithoutTabFallsBackToMain() {
        val vm = viewModel(NavSection.PROJECTS)
        assertEquals(NavSection.MAIN, vm.stateFlow.value.currentPage)
        assertEquals(1, vm.stateFlow.value.selectTabIndex)
    }

    @Test
    fun onboardingOnlyWhenEnabledAndPending() {
        viewModel(NavSection.MAIN, onboardingOn = true, pending = false)
        viewModel(NavSection.MAIN, onboardingOn = false, pending = true)
        assertEquals(0, router.onboardings)
        viewModel(NavSection.MAIN, onboardingOn = true, pending = true)
        assertEquals(1, router.onboardings)
    }
}
