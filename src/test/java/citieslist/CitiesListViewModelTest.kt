package citieslist

import app.city.City
import app.filter.FilterUpdate
import app.garrovan.CityStorage
import app.resources2.ViewModelCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.SeedServer
import testing.awaitUntil
import java.io.File

/**
 * The buyer's city list from App's graph against the stand-in server: the cities come from the
 * CitiesListWithCurrent query with the server's current city marked, and a chosen city is saved and
 * handed to the catalog.
 */
@RunWith(RobolectricTestRunner::class)
class CitiesListViewModelTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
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
