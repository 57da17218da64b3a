package app.detail

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.project.viewmodel.ProjectViewModel
import app.project.viewmodel.toProjectUi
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
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import res.dimens.PremiseAdvantagesViewModel
import testing.SeedServer
import testing.awaitUntil
import unnamed.ProjectInfoFragment
import java.io.File

/**
 * A project's page (Green Hill) from App's graph against the stand-in server: its other-projects
 * section lists the city's other current projects (the page's own left out), a tapped one opening
 * its page; its advantages section loads the project's advantages, the first current, a chip making
 * another current; without the server's other projects the error goes to the navigator and the
 * section stops loading.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectPageSectionsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
    }

    private val screens = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    /** The page's own view model loads the project the sections read. */
    private fun otherProjectsOfGreenHill(): ProjectViewModel {
        val koin = GlobalContext.get()
        koin.get<DetailViewModel> { parametersOf("green-hill") }
        return koin.get<ProjectViewModel>()
    }

    @Test
    fun otherProjectsListTheCitysOthersAndOpenOne() {
        val section = otherProjectsOfGreenHill()
        awaitUntil { errors.isNotEmpty() || !section.stateFlow.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf("River Park", "Lake View"), section.stateFlow.value.data.map { it.name })
        val request = server.requests.last { it.operationName == "otherProjects" }
        assertTrue(request.body, request.body.contains("city-1"))

        section.openProject(section.stateFlow.value.data[1].toProjectUi())
        awaitUntil { screens.isNotEmpty() }
        val page = (screens.single() as FragmentScreen).createFragment(FragmentFactory())
        assertTrue(page is ProjectInfoFragment)
        assertEquals("lake-view", page.requireArguments().getString("arg_slug"))
    }

    @Test
    fun advantagesLoadAndAChipMakesItsAdvantageCurrent() {
        val section = GlobalContext.get().get<PremiseAdvantagesViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || !section.stateFlow.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val advantages = section.stateFlow.value.data!!.advantages
        assertEquals(listOf("Park", "School"), advantages.map { it.title })
        assertEquals("Park", section.stateFlow.value.currentAdvantage?.title)
        assertEquals(1, advantages[0].images.size)
        assertTrue(server.requests.last { it.operationName == "projectAdvantage" }.body.contains("green-hill"))

        section.onAdvantageChipClicked(advantages[1])
        assertEquals("School", section.stateFlow.value.currentAdvantage?.title)
    }

    /** Green Hill has no tour link of its own; with no building's 3D tours its page still loads, without the tour. */
    @Test
    fun withoutToursThePageLoadsWithoutTheTour() {
        val tours = File(seed, "graphql/project3dTour.json")
        val saved = tours.readText()
        tours.writeText("""{ "data": { "result": { "edges": [] } } }""")
        try {
            val page = GlobalContext.get().get<DetailViewModel> { parametersOf("green-hill") }
            awaitUntil { errors.isNotEmpty() || page.state.value.project != null }
            assertEquals(emptyList<Throwable>(), errors)
            assertEquals(false, page.state.value.project?.isTalneTixEnabled)
        } finally {
            tours.writeText(saved)
        }
    }

    @Test
    fun withoutOtherProjectsTheErrorIsPostedAndLoadingEnds() {
        File(seed, "graphql/otherProjects.json").renameTo(File(seed, "graphql/off.json"))
        try {
            val section = otherProjectsOfGreenHill()
            awaitUntil { errors.isNotEmpty() }
            awaitUntil { !section.stateFlow.value.loading }
            assertEquals(emptyList<Any>(), section.stateFlow.value.data)
        } finally {
            File(seed, "graphql/off.json").renameTo(File(seed, "graphql/otherProjects.json"))
        }
    }
}
