package complexmap

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.complexfilter.ComplexFilterFragment
import app.complexfilter.ComplexFilterViewModel
import app.detail.DetailViewModel
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import com.beldevia.strana_android.KoinComposeDefaults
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
import projects.ui.ProjectViewModel
import testing.SeedServer
import testing.awaitUntil

/**
 * The project's infrastructure on App's graph against the stand-in server: the project page's location
 * section opens the complex map, whose view model loads the project and the categories' places, starting
 * from the default categories; its list opens the category filter, whose choice comes
 * back to the map.
 */
@RunWith(RobolectricTestRunner::class)
class ComplexMapTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val set = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { set += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        // Later tests that compose find their own Koin, not this test's closed one.
        KoinComposeDefaults.reset()
    }

    private fun opened(screen: Screen) = (screen as FragmentScreen).createFragment(FragmentFactory())

    @Test
    fun locationSectionOpensTheComplexMapAndItsFilter() {
        val koin = GlobalContext.get()
        val page = koin.get<DetailViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || page.state.value.project != null }
        koin.get<ProjectViewModel>().openInfrastructure("project-2")
        val map = opened(set.single())
        assertTrue(map is ComplexMapFragment)
        assertEquals("project-2", map.requireArguments().getString("arg_project_id"))
        // The screen shows in an activity: its title, the map with the project's and places' markers, and
        // the button to the list.
        KoinComposeDefaults.reset()
        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        compose.awaitText("Infrastructure")
        compose.awaitText("Show list")
        assertTrue(map.isResumed)
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)

        val viewModel = koin.get<ComplexMapViewModel> { parametersOf("project-2") }
        awaitUntil { errors.isNotEmpty() || !viewModel.uiState.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val data = viewModel.uiState.value.data!!
        assertEquals("Green Hill", data.project.name)
        assertEquals(listOf("school-1", "school-2", "sport-1"), data.items.map { it.id })
        assertEquals(setOf("infra-1"), viewModel.uiState.value.filter)

        viewModel.openComplexListScreen()
        // The camera was not moved, so the map shown again starts on the project.
        assertEquals(app.map.PointPosition(15f, data.project.latitude, data.project.longitude), viewModel.uiState.value.startCameraPosition)
        val filter = opened(set.last())
        assertTrue(filter is ComplexFilterFragment)
        val args = filter.requireArguments()
        @Suppress("UNCHECKED_CAST")
        val filterModel = koin.get<ComplexFilterViewModel> {
            parametersOf(args.getString("arg_tag"), args.getString("arg_project_id"), args.getSerializable("arg_selected_items") as Set<String>)
        }
        awaitUntil { errors.isNotEmpty() || !filterModel.state.value.loading }
        assertEquals(listOf("Школы/ВУЗы (2)", "Sport (1)"), filterModel.state.value.data.map { "${it.name} (${it.count})" })
        filterModel.toggleItem("infra-2")
        filterModel.submitSelection()
        awaitUntil { viewModel.uiState.value.filter.size == 2 }
        assertEquals(setOf("infra-1", "infra-2"), viewModel.uiState.value.filter)
    }
}
