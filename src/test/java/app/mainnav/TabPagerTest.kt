package app.mainnav

import androidx.fragment.app.FragmentFactory
import app.navigation3.ScopeRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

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
        val router = ScopeRouter()
        val shown = listOf("scope_main", "scope_services", "scope_profile", "scope_payment", "scope_requests").associateWith {
            router.screenFor(it, useCache = true, forceRefresh = false).createFragment(FragmentFactory()).javaClass.name
        }
        // With the premium page's flags off (the remote config's defaults), the main tab is the main page.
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
