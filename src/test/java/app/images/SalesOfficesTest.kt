package app.images

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.detail.DetailViewModel
import app.filter.City
import app.garrovan.CityStorage
import app.filter.MapMarkerData
import app.navigation9.NavigationHandler
import app.talranex.BuyerTalraNexFragment
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import consultation.form.ConsultationFormFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import testing.awaitText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import projects.ui.ProjectViewModel
import testing.ScreenActivity
import testing.SeedServer
import testing.awaitUntil
import unnamed.ProjectInfoFragment
import webviewscreen.WebViewFragment

/**
 * The project page's location section on App's graph against the stand-in server: its sales offices,
 * walked on the app's navigator from River Park's page (the city's offices that sell the project, an
 * office's phone, the consultation form, the office on the map, back to each screen that opened the next)
 * and its construction progress (the city's journal page).
 */
@RunWith(RobolectricTestRunner::class)
class SalesOfficesTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val set = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun storeCity() {
        GlobalContext.get().get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))
    }

    private fun recordRootNavigator() = loadKoinModules(module {
        single<RootNavigator> {
            object : RootNavigator() {
                override fun setScreen(screen: Screen) { set += screen }
                override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
            }
        }
    })

    @After
    fun tearDown() = stopKoin()

    private fun opened(screen: Screen) = (screen as FragmentScreen).createFragment(FragmentFactory())

    private fun locationSection(): ProjectViewModel {
        val koin = GlobalContext.get()
        val page = koin.get<DetailViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || page.state.value.project != null }
        return koin.get()
    }

    /** Scrolls the screen's list that holds [text] to it, once it is loaded. */
    private fun scrollTo(text: String) = awaitUntil(step = { compose.waitForIdle() }, what = text) {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun tap(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    /** The screen's toolbar icon (back, close): the clickable node without a text. */
    private fun tapToolbarIcon() = compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).onFirst().performClick()

    @Test
    fun projectPagesSalesOfficesShowTheOfficesAndCallMapAndGoBack() {
        val navigator = GlobalContext.get().get<RootNavigator>()
        val page = ScreenActivity(navigator)
        fun await(screen: Class<*>) = awaitUntil(what = screen.simpleName) { page.shown() == screen.name }
        try {
            // River Park's page, its location section's "Sales offices" card.
            GlobalContext.get().get<NavigationHandler>().navigateTo("river-park")
            await(ProjectInfoFragment::class.java)
            scrollTo("Addresses and hours")
            tap("Sales offices")
            await(SelbeRexFragment::class.java)
            // The seed's offices of the stored city that sell River Park: the first one's name, hours, address, phone.
            listOf("Sales offices", "Central office", "Mon-Sun 9:00-21:00", "Address", "1 Park Street", "Phone", "+7 900 123-45-67")
                .forEach { compose.awaitText(it) }
            assertTrue(server.requests.any { it.operationName == "allOffices" && it.body.contains("city-1") && it.body.contains("project-1") })

            // The phone dials it; "Call me back" opens the consultation form for the project, back returns.
            compose.onNodeWithText("+7 900 123-45-67").performClick()
            compose.waitForIdle()
            assertEquals("tel:+7 900 123-45-67", shadowOf(page.activity).nextStartedActivity.data.toString())
            tap("Call me back")
            await(ConsultationFormFragment::class.java)
            assertEquals("river-park", page.top()!!.requireArguments().getString("arg_project_slag"))
            navigator.goBack()
            await(SelbeRexFragment::class.java)

            // "Show on map" opens the office on the map with River Park; its close icon returns to the offices.
            compose.awaitText("Central office")
            tap("Show on map")
            await(BuyerTalraNexFragment::class.java)
            compose.awaitText("Office on the map")
            val map = page.top()!!.requireArguments()
            assertEquals(MapMarkerData("", null, 55.75, 37.62), map.get("arg_coordinates_office"))
            assertEquals(MapMarkerData("River Park", null, 55.75, 37.61), map.get("arg_coordinates_project"))
            tapToolbarIcon()
            await(SelbeRexFragment::class.java)
            compose.awaitText("Central office")
            // The second office has no coordinates: only the first offers the map.
            scrollTo("Riverside office")
            assertEquals(1, compose.onAllNodesWithText("Show on map").fetchSemanticsNodes().size)
            // The offices' back icon returns to the project's page.
            tapToolbarIcon()
            await(ProjectInfoFragment::class.java)
            compose.awaitText("River Park")
        } finally {
            page.close()
        }
    }

    @Test
    fun constructionProgressOpensTheCitysJournal() {
        recordRootNavigator()
        locationSection().openConstructionProgress()
        val page = opened(set.single())
        assertTrue(page is WebViewFragment)
        assertEquals("https://realty.example/sample-city/webview/journal/progress/", page.requireArguments().getString("url"))
    }
}
