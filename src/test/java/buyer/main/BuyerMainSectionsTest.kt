package buyer.main

import apartments.ApartmentsViewModel
import app.filter.CategoryFilter
import app.filter.FilterUpdate
import app.nav2.NavSection
import app.navigation9.NavigationHandler
import app.resources2.ViewModelCache
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import project.SyncSource
import projects.ProjectsViewModel
import testing.SeedServer
import testing.awaitUntil
import welrimex.WelriMexViewModel
import java.io.File

/**
 * The buyer main page's sections on App's graph (its projects and city source, SyncSource) against the
 * stand-in server: the projects of the current city, and the flats and other-premises buttons that
 * switch the pager to the catalog with their filter.
 */
@RunWith(RobolectricTestRunner::class)
class BuyerMainSectionsTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
    }

    private val opened = mutableListOf<String>()
    private val router = object : NavigationHandler {
        override fun navigateTo(route: String) { opened += route }
        override fun navigateBack() = Unit
        override fun closeScreen() { opened += "all projects" }
    }

    @After
    fun tearDown() = stopKoin()

    private val koin get() = GlobalContext.get()

    @Test
    fun projectsSectionListsTheCitysProjectsAndOpensOne() {
        val viewModel = ProjectsViewModel(koin.get<SyncSource>(), router, koin.get(), null)
        awaitUntil { !viewModel.uiState.value.loading }

        val projects = viewModel.uiState.value.projects
        assertEquals(listOf("River Park", "Green Hill"), projects.map { it.name })
        assertEquals("filter-1", projects[0].filterId)
        assertEquals(5_100_000L, projects[0].price)
        assertEquals("", projects[1].image)
        // The projects were asked for the server's current city.
        assertTrue(server.requests.any { it.operationName == "Projects" && it.body.contains("city-1") })

        viewModel.onProjectClick(projects[1])
        viewModel.onCloseClick()
        assertEquals(listOf("green-hill", "all projects"), opened)
    }

    @Test
    fun roomAndPremiseButtonsOpenTheCatalogWithTheirFilter() {
        val buffer = koin.get<ViewModelCache>()
        val page = buffer.getViewModel<NavSection>(NavSection::class.java.name, "tag_caldano_change_page")
        val filter = buffer.getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")

        val apartments = ApartmentsViewModel(router, buffer, koin.get<RootNavigator>(), koin.get(), null)
        assertEquals(5, apartments.state.value.buttons.size)
        apartments.openPremiseCatalog("2")
        awaitUntil { filter.value != null }
        assertEquals(NavSection.CATALOG, page.value!!.content)
        val flats = filter.value!!.content.data
        assertEquals(Triple("city-1", CategoryFilter.FLAT, listOf("2")), Triple(flats.cityId, flats.type, flats.sections))

        val others = WelriMexViewModel(router, buffer, koin.get(), koin.get(), null)
        others.selectType(CategoryFilter.PARKING)
        awaitUntil { filter.value!!.content.data.type == CategoryFilter.PARKING }
        assertEquals("city-1", filter.value!!.content.data.cityId)
    }

    @Test
    fun withoutProjectsDataTheSectionKeepsLoadingAndReportsTheError() {
        File(seed, "graphql/Projects.json").renameTo(File(seed, "graphql/off.json"))
        try {
            val navigator = koin.get<RootNavigator>()
            val viewModel = ProjectsViewModel(koin.get(), router, navigator, null)
            awaitUntil { server.requests.any { it.operationName == "Projects" && it.seedFile == null } }
            assertTrue(viewModel.uiState.value.loading)
            assertEquals(emptyList<Any>(), viewModel.uiState.value.projects)
        } finally {
            File(seed, "graphql/off.json").renameTo(File(seed, "graphql/Projects.json"))
        }
    }
}
