package app.images

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.detail.DetailViewModel
import app.filter.City
import app.garrovan.CityStorage
import app.filter.MapMarkerData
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import projects.ui.ProjectViewModel
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import webviewscreen.WebViewFragment

/**
 * The project page's location section on App's graph against the stand-in server: its sales offices
 * (the city's offices that sell the project, one shown on the map, the consultation form) and its
 * construction progress (the city's journal page).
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
    fun recordRootNavigatorAndCity() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
        GlobalContext.get().get<CityStorage>().saveCity(City("city-1", "Sample City", "sample-city"))
    }

    @After
    fun tearDown() = stopKoin()

    private fun opened(screen: Screen) = (screen as FragmentScreen).createFragment(FragmentFactory())

    private fun locationSection(): ProjectViewModel {
        val koin = GlobalContext.get()
        val page = koin.get<DetailViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || page.state.value.project != null }
        return koin.get()
    }

    @Test
    fun locationSectionOpensTheProjectsSalesOffices() {
        locationSection().openSalesOffices("project-2", "green-hill")
        val page = opened(set.single())
        assertTrue(page is SelbeRexFragment)

        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        awaitUntil { errors.isNotEmpty() || server.requests.any { it.operationName == "allOffices" } }
        // The page lists the seed's offices that sell the project (the first in view).
        compose.awaitText("Central office")
        assertTrue(page.isResumed)
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)

        val viewModel = GlobalContext.get().get<SelbeRexViewModel> { parametersOf("project-2", "green-hill") }
        awaitUntil { errors.isNotEmpty() || !viewModel.uiState.value.isLoading }
        assertEquals(emptyList<Throwable>(), errors)
        val offices = viewModel.uiState.value.offices
        assertEquals(listOf("Central office", "Riverside office"), offices.map { it.name })
        assertTrue(server.requests.any { it.operationName == "allOffices" && it.body.contains("city-1") && it.body.contains("project-2") })

        viewModel.showOfficeOnMap(offices[0])
        val map = opened(set.last())
        assertTrue(map is BuyerTalraNexFragment)
        assertEquals(MapMarkerData("", null, 55.75, 37.62), map.requireArguments().get("arg_coordinates_office"))
        // An office without coordinates is not shown on the map.
        viewModel.showOfficeOnMap(offices[1])
        assertEquals(2, set.size)

        viewModel.openProject()
        assertTrue(opened(set.last()) is ConsultationFormFragment)
    }

    @Test
    fun constructionProgressOpensTheCitysJournal() {
        locationSection().openConstructionProgress()
        val page = opened(set.single())
        assertTrue(page is WebViewFragment)
        assertEquals("https://realty.example/sample-city/webview/journal/progress/", page.requireArguments().getString("url"))
    }
}
