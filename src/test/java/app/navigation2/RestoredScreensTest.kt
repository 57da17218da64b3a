package app.navigation2

import app.bundle.FragmentScreen
import app.navigation4.ServiceNavigatorImpl
import app.service.screens.ServiceScreenApi
import com.github.terrakok.cicerone.Screen
import counters.CountersFragment
import dimens.NewsListFragment
import mainmenu.MainNavigation
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * Screens the navigators named in no file, found in the tree and opened again:
 * the main menu's support section and the premium sections' meters verification page.
 */
@RunWith(RobolectricTestRunner::class)
class RestoredScreensTest {
    private val set = mutableListOf<Screen>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { set += screen } } }
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSupportSectionAndTheMetersVerificationOpen() {
        GlobalContext.get().get<MainNavigation>().openSupport()
        (GlobalContext.get().get<ServiceScreenApi>() as ServiceNavigatorImpl).showSvTab()
        val fragments = set.map { (it as FragmentScreen).createContentFragment() }
        assertTrue(fragments[0] is NewsListFragment)
        assertTrue(fragments[1] is CountersFragment)
    }
}
