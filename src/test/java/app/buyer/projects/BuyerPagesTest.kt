package app.buyer.projects

import androidx.fragment.app.FragmentFactory
import app.bundle.FragmentScreen
import app.content.State
import app.navigation9.NavigationHandler
import app.premises3.PremisesCatalogFragment
import buyer.BuyerRouter
import buyer.main.BuyerMainFragment
import caldano.presentation.stub_page.StubPageFragment
import com.github.terrakok.cicerone.Screen
import dimens.NewsListFragment
import navigation4.RootNavigator
import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.awaitRecomposersEnded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import com.beldevia.strana_android.KoinComposeDefaults
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import testing.awaitText
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import unnamed.ProjectInfoFragment
import java.io.File

/**
 * The buyer side on App's graph against the stand-in server: the buyer pager's router gives each page
 * its screen, the main page's router opens the projects list and a project's page, and the projects
 * list lists the current city's projects, a tapped one opening its page.
 */
@RunWith(RobolectricTestRunner::class)
class BuyerPagesTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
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
    fun buyerPagerRouterOpensItsPages() {
        val router = GlobalContext.get().get<BuyerRouter>()
        assertTrue(router.mainTab().fragment() is BuyerMainFragment)
        assertTrue(router.newsTab().fragment() is NewsListFragment)
        assertTrue(router.catalogTab().fragment() is PremisesCatalogFragment)
        assertTrue(router.favouritesTab().fragment() is StubPageFragment)
        assertTrue(router.projectsTab().fragment() is GaldaDorFragment)

        // The main page's "all projects" (global navigation off) and a project's page.
        val handler = GlobalContext.get().get<NavigationHandler>()
        handler.closeScreen()
        assertTrue(opened(set.single()) is GaldaDorFragment)
        handler.navigateTo("river-park")
        val page = opened(set.last())
        assertTrue(page is ProjectInfoFragment)
        assertEquals("river-park", page.requireArguments().getString("arg_slug"))
    }

    @Test
    fun projectsListListsTheCitysProjectsAndOpensOne() {
        val viewModel = GlobalContext.get().get<GaldaDorViewModel>()
        awaitUntil { (viewModel.results.value as? State.Content)?.cityName?.isNotEmpty() == true }

        val content = viewModel.results.value as State.Content
        assertEquals(listOf("River Park", "Green Hill"), content.projects.map { it.name })
        assertEquals(2, content.projectsCount)
        assertEquals("Sample City", content.cityName)
        assertEquals(7, content.projects[0].nearestStation.time)
        val request = server.requests.last { it.operationName == "ResidentialProjects" }
        assertTrue(request.body, request.body.contains("city-1"))

        viewModel.openProject(content.projects[0].toDomain())
        val page = opened(set.single())
        assertTrue(page is ProjectInfoFragment)
        assertEquals("river-park", page.requireArguments().getString("arg_slug"))

        // The page shows in an activity: its sections resolve their view models and routers and load the
        // project's data (info, offices, 3D tour) from the server without an error, and show the tapped
        // project's (not another's): its name, flats, metro and travel time, completion, booking days and the
        // consultation button.
        KoinComposeDefaults.reset()
        val recomposersBefore = Recomposer.runningRecomposers.value
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isResumed)
        listOf("River Park", "120 flats", "Riverside", "7 min", "Q2 2027", "195 days ahead", "Order a consultation")
            .forEach { compose.awaitText(it) }
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue(server.requests.any { it.operationName == "projectInfo" && it.body.contains("river-park") })
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)
    }

    @Test
    fun withoutProjectsDataTheListReportsTheError() {
        File(seed, "graphql/ResidentialProjects.json").renameTo(File(seed, "graphql/off.json"))
        try {
            val viewModel = GlobalContext.get().get<GaldaDorViewModel>()
            awaitUntil { errors.isNotEmpty() }
            assertTrue(viewModel.results.value is State.Loading)
        } finally {
            File(seed, "graphql/off.json").renameTo(File(seed, "graphql/ResidentialProjects.json"))
        }
    }
}
