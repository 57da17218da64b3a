package app.cameras

import app.account.repository.AccountRepository
import camerasaccident.CamerasAccidentSectionState
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFeaturesController
import mainpage.MainPageFragment
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testing.SeedServer
import testing.awaitUntil

/**
 * The main page's cameras section from App's Koin graph (the page's scope, the page's router
 * mainpage2.MainScreenRouter) against the stand-in server: with its flag on it shows the premise's
 * section and its cameras tile opens the camera list; with the flag off it stays hidden and asks the
 * server nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CamerasAccidentSectionTest {
    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        override fun presentScreen(screen: Screen) { screens += screen }
    }

    private val navigator = Recorder()
    private val koin get() = GlobalContext.get()

    @Before
    fun selectPremise() = runBlocking {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first { it.id == PREMISE }.copy(isSelected = true))
    }

    @After
    fun tearDown() = stopKoin()

    private fun section(enabled: Boolean): CamerasAccidentSectionViewModel {
        // The app's flags with the section's flag set as the test needs.
        val flags = koin.get<MainPageFeaturesController>()
        loadKoinModules(module {
            single<MainPageFeaturesController> {
                object : MainPageFeaturesController by flags {
                    override fun isCamerasAccidentEnabled() = enabled
                }
            }
        })
        return koin.createScope<MainPageFragment>("page").get()
    }

    @Test
    fun `shows the section and its cameras tile opens the cameras page`() {
        val section = section(enabled = true)
        awaitUntil { section.state.value != CamerasAccidentSectionState.Loading }
        val data = (section.state.value as CamerasAccidentSectionState.Success).data
        assertEquals("Flat 12", data.premiseName)

        section.onRetry()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CAMERAS_PAGE), navigator.screens.map { it::class.java.name })
    }

    @Test
    fun `stays hidden when the flag is off`() {
        val before = server.requests.count { it.path.startsWith("/client_api/v2/premises/summary/") }
        val section = section(enabled = false)
        assertEquals(CamerasAccidentSectionState.Disabled, section.state.value)
        assertEquals(before, server.requests.count { it.path.startsWith("/client_api/v2/premises/summary/") })
    }

    companion object {
        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
        private const val CAMERAS_PAGE = "cameras.main.CamerasMainPage"
        @ClassRule @JvmField val server = SeedServer()
    }
}
