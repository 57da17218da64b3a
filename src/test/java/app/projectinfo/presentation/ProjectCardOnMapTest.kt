package app.projectinfo.presentation

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.graphics.MarkerProjectBuilder
import app.map.MapMarker
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import consultation.form.ConsultationFormFragment
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import projects.map.ui.ProjectsMapViewModel
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import unnamed.ProjectInfoFragment

/**
 * A project's info on the projects map, on App's graph against the stand-in server: a tapped project
 * opens its card (shown in an activity), which loads the project's info by its slug; the card opens the
 * project's page and the consultation form.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectCardOnMapTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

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
    fun projectsMapOpensAProjectsCard() {
        val koin = GlobalContext.get()
        val map = koin.get<ProjectsMapViewModel>()
        awaitUntil { errors.isNotEmpty() || !map.uiStateFlow.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val project = map.uiStateFlow.value.projectsInfo!!.projects.single { it.slug == "green-hill" }
        map.openProjectInfo(MapMarker(id = project.slug, text = project.name, image = MarkerProjectBuilder(""), latitude = 0.0, longitude = 0.0))
        val card = opened(set.single())
        assertTrue(card is IxlaNorFragment)

        KoinComposeDefaults.reset()
        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        awaitUntil { errors.isNotEmpty() || server.requests.any { it.operationName == "CurrentProjects" && it.body.contains("green-hill") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(card.isResumed)
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)

        val viewModel = koin.get<IxlaNorViewModel> { parametersOf("green-hill") }
        awaitUntil { errors.isNotEmpty() || !viewModel.uiState.value.loading }
        assertEquals(emptyList<Throwable>(), errors)
        val info = viewModel.uiState.value.project!!
        assertEquals(listOf("Green Hill", "Hillside"), listOf(info.name, info.nearestStation.metro))
        // The seed's transport of green-hill has no icon.
        assertNull(info.nearestStation.transportIcon)
        assertEquals(6400000, info.minFlatPrice)

        viewModel.onShowMap()
        val page = opened(set.last())
        assertTrue(page is ProjectInfoFragment)
        assertEquals("green-hill", page.requireArguments().getString("arg_slug"))
        viewModel.onShowDetails()
        assertTrue(opened(set.last()) is ConsultationFormFragment)
    }
}
