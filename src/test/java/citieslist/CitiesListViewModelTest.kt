package citieslist

import app.city.City
import app.filter.FilterUpdate
import app.garrovan.CityStorage
import app.resources2.ViewModelCache
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.awaitUntil
import java.io.File
import java.nio.file.Files

/**
 * The buyer's city list from App's graph against the stand-in server: the cities come from the
 * CitiesListWithCurrent query with the server's current city marked, and a chosen city is saved and
 * handed to the catalog.
 */
@RunWith(RobolectricTestRunner::class)
class CitiesListViewModelTest {
    companion object {
        private lateinit var server: StubServer
        private lateinit var seed: File

        @BeforeClass
        @JvmStatic
        fun startServer() {
            seed = Files.createTempDirectory("seed").toFile()
            File("stubs/seed/example").copyRecursively(seed)
            server = StubServer(seed)
            val base = server.start()
            System.setProperty("strana.server.url", base.toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            seed.deleteRecursively()
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun viewModel() = GlobalContext.get().get<CitiesListViewModel> { parametersOf(null, false) }

    @Test
    fun listsTheCitiesAndSavesTheChosenOne() {
        val koin = GlobalContext.get()
        val viewModel = viewModel()
        awaitUntil { !viewModel.uiState.value.isLoading }

        assertEquals(
            listOf(
                City("city-1", "Sample City", "sample-city", true),
                City("city-2", "Second City", "second-city", false),
            ),
            viewModel.uiState.value.cities,
        )

        val update = koin.get<ViewModelCache>()
            .getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")
        viewModel.onCityClicked(viewModel.uiState.value.cities[1])
        awaitUntil { koin.get<CityStorage>().loadCity()?.id == "city-2" }
        awaitUntil { update.value != null }
        assertEquals("city-2", update.value!!.content.data.cityId)
    }

    @Test
    fun aFailedLoadKeepsThePlaceholdersAndShowsTheError() {
        File(seed, "graphql/CitiesListWithCurrent.json").renameTo(File(seed, "graphql/off.json"))
        try {
            val viewModel = viewModel()
            awaitUntil { !viewModel.uiState.value.isLoading }
            assertNotNull(viewModel.uiState.value.error)
            assertEquals(7, viewModel.uiState.value.cities.size)
        } finally {
            File(seed, "graphql/off.json").renameTo(File(seed, "graphql/CitiesListWithCurrent.json"))
        }
    }
}
