package app.talranex

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.filter.City
import app.filter.MapMarkerData
import app.garrovan.CityStorage
import app.images.SelbeRexViewModel
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import testing.awaitRecomposersEnded
import testing.awaitText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil

/**
 * A sales office on the map (the project page's sales offices → an office → `BuyerTalraNexFragment`), on
 * App's graph against the stand-in server, and the rule of its markers.
 */
@RunWith(RobolectricTestRunner::class)
class OfficeMapTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val set = mutableListOf<Screen>()
    private var backs = 0
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigatorAndCity() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun goBack() { backs++ }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        GlobalContext.get().get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))
    }

    @After
    fun tearDown() {
        stopKoin()
        // Later tests that compose find their own Koin, not this test's closed one.
        KoinComposeDefaults.reset()
    }

    @Test
    fun anOfficeOpensOnTheMapWithItsProject() {
        val offices = GlobalContext.get().get<SelbeRexViewModel> { parametersOf("project-1", "river-park") }
        awaitUntil { errors.isNotEmpty() || !offices.uiState.value.isLoading }
        assertEquals(emptyList<Throwable>(), errors)
        offices.showOfficeOnMap(offices.uiState.value.offices[0])
        val page = (set.single() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(page is BuyerTalraNexFragment)
        // The page shows in an activity with its title and its map.
        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        compose.awaitText("Office on the map")
        assertTrue(page.isResumed)
        assertEquals(emptyList<Throwable>(), errors)
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)
        // Its view model takes the page's two places, as the page's UI passes them.
        val office = page.requireArguments().get("arg_coordinates_office") as MapMarkerData
        val project = page.requireArguments().get("arg_coordinates_project") as MapMarkerData?
        val viewModel = GlobalContext.get().get<TalraNexViewModel> { parametersOf(office, project) }
        // The office (55.75, 37.62) and its project River Park (55.75, 37.61), from the seed's allOffices.
        val markers = viewModel.uiState.value.markers
        assertEquals(listOf(55.75 to 37.62, 55.75 to 37.61), markers.map { it.latitude to it.longitude })
        assertEquals("River Park", markers[1].text)
        viewModel.close()
        assertEquals(1, backs)
    }

    @Test
    fun aPulledRefreshShowsUntilTheOfficesAreLoaded() {
        val offices = GlobalContext.get().get<SelbeRexViewModel> { parametersOf("project-1", "river-park") }
        awaitUntil { errors.isNotEmpty() || !offices.uiState.value.isLoading }
        offices.refreshOffices()
        awaitUntil { errors.isNotEmpty() || !offices.uiState.value.isRefreshing }
        assertEquals(emptyList<Throwable>(), errors)
        assertFalse(offices.uiState.value.isLoading)
    }

    @Test
    fun anOfficeAtItsProjectsPlaceOrWithoutAProjectIsOneMarker() {
        val office = MapMarkerData("", null, 55.75, 37.62)
        fun markers(project: MapMarkerData?) =
            GlobalContext.get().get<TalraNexViewModel> { parametersOf(office, project) }.uiState.value.markers
        assertEquals(listOf("Green Hill"), markers(MapMarkerData("Green Hill", null, 55.75, 37.62)).map { it.text })
        assertEquals(listOf(55.75 to 37.62), markers(null).map { it.latitude to it.longitude })
    }
}
