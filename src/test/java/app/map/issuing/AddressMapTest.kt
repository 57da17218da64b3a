package app.map.issuing

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import com.github.terrakok.cicerone.Screen
import intercom.fragment.Router
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import place.navigation.PlaceScreen

/**
 * The key-issue recording's address map: App's router of the recording screens (`intercom.fragment.Router`)
 * opens the map screen for the office's address.
 */
@RunWith(RobolectricTestRunner::class)
class AddressMapTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        override fun setScreen(screen: Screen) { screens += screen }
    }

    private val navigator = Recorder()
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun openMap(coordinate: String): FragmentActivity {
        loadKoinModules(module { single<RootNavigator> { navigator } })
        GlobalContext.get().get<Router>().openMap("Office, Garden st. 1", coordinate, "https://example.invalid/office.png")
        val screen = navigator.screens.single()
        assertTrue(screen is PlaceScreen)
        val fragment = (screen as PlaceScreen).createContentFragment()
        assertEquals(IssuingMapFragment::class.java, fragment.javaClass)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Test
    fun theRecordingRouterOpensTheAddressMap() {
        // A coordinate that doesn't read as "latitude:longitude" shows the map's stub and no route button.
        val page = openMap("unknown")
        compose.onNodeWithText(page.getString(R.string.imap_address_map_title)).assertExists()
        compose.onNodeWithText(page.getString(R.string.imap_address_map_stub)).assertExists()
        compose.onNodeWithText(page.getString(R.string.imap_address_map_route)).assertDoesNotExist()
    }
}
