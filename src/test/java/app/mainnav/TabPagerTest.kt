package app.mainnav

import androidx.fragment.app.FragmentFactory
import app.navigation3.ScopeRouter
import config.PremiumMainShareholderFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.awaitUntil

/**
 * App's graph (started by App through the manifest): the tab pager's tabs (pager.ScopedFragment, one
 * per scope) get their first screens from the pager's router, MainRouterImpl.
 */
@RunWith(RobolectricTestRunner::class)
class TabPagerTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachTabOpensItsScreen() {
        // The remote config's defaults turn the premium page's flags on (the shareholder flag and its second iteration).
        awaitUntil(what = "remote config defaults") { GlobalContext.get().get<PremiumMainShareholderFlag>().isEnabled() }
        val router = ScopeRouter()
        val shown = listOf("scope_main", "scope_services", "scope_profile", "scope_payment", "scope_requests").associateWith {
            router.screenFor(it, useCache = false, forceRefresh = false).createFragment(FragmentFactory()).javaClass.name
        }
        // A premium user's main tab is the premium page; anyone else's is the main page.
        assertEquals("app.premise7.PremiumFragment", router.screenFor("scope_main", useCache = true, forceRefresh = false).createFragment(FragmentFactory()).javaClass.name)
        assertEquals(
            mapOf(
                "scope_main" to "mainpage.MainPageFragment",
                "scope_services" to "categories_page.CategoriesPageFragment",
                "scope_profile" to "profile.ProfilePageFragment",
                "scope_payment" to "bills.BillsMainV2Fragment",
                "scope_requests" to "app.home.UserRequestsFragment",
            ),
            shown,
        )
    }
}
