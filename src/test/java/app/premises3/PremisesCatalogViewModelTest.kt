package app.premises3

import android.app.Application
import android.os.Looper
import app.catalog.di.catalogModule
import app.catalog.sort.PremisesList
import app.catalog.sort.SortOption
import app.catalog.sort.SortOptions
import app.cities2.CitiesView
import app.filter.CategoryFilter
import app.filter.City
import app.filter.FilterData
import app.filter.FilterUpdate
import app.resources2.ViewModelCache
import city.FlowSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.yield
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.state.postContent

/**
 * The catalog list as catalogModule builds it, on a fake city/premises repository: it loads the
 * user's city and the first page of flats, and applies the filters other screens post to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremisesCatalogViewModelTest {
    private val city = City("c1", "Sample City", "sample")
    private var currentCity = city
    private val cityChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val requests = mutableListOf<FilterData>()
    private val premises = listOf(
        SortOptions.defaultOptions().copy(id = "p1", article = "A-1", cursor = "x1", pk = "11"),
        SortOptions.defaultOptions().copy(id = "p2", article = "A-2", cursor = "x2", pk = "12"),
    )
    private val buffer = ViewModelCache()

    @Before
    fun setUp() {
        startKoin {
            modules(catalogModule, module {
                single { RootNavigator() }
                single { buffer }
                single<CitiesView> {
                    object : CitiesView {
                        override fun showCitiesList(visibility: Boolean) = Unit
                        override fun showCity(cityId: String, filtersType: CategoryFilter) = Unit
                        override fun showError(error: String, filterData: FilterData) = Unit
                        override fun showCityDetails(cityId: String, cityName: String, countryUrl: String, filtersType: CategoryFilter) = Unit
                    }
                }
                single<FlowSource> {
                    object : FlowSource {
                        override fun observe() = cityChanges
                        override suspend fun load(query: String?) = Unit
                        override suspend fun refresh(): City {
                            yield()
                            return currentCity
                        }
                        override suspend fun update(filterData: FilterData, query: String?, sort: SortOption?): PremisesList {
                            requests += filterData
                            return PremisesList(premises, 2)
                        }
                    }
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsTheCitysFlats() {
        val viewModel = getKoin().get<PremisesCatalogViewModel>()
        idle()

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        assertEquals(city, state.currentCity)
        assertEquals(listOf("p1", "p2"), state.premises.map { it.id })
        assertEquals(2, state.totalPremises)
        assertEquals(FilterData("c1", CategoryFilter.FLAT), requests.last())
    }

    @Test
    fun aNewCityReloadsTheFlatsOfThatCity() {
        val viewModel = getKoin().get<PremisesCatalogViewModel>()
        idle()

        currentCity = City("c2", "Other City", "other")
        cityChanges.tryEmit(Unit)
        idle()

        assertEquals(currentCity, viewModel.uiState.value.currentCity)
        assertEquals(FilterData("c2", CategoryFilter.FLAT), requests.last())
    }

    @Test
    fun filterForAllCategoriesMergesIntoEachTab() {
        val viewModel = getKoin().get<PremisesCatalogViewModel>()
        idle()
        val channel = buffer.getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")

        channel.postContent(FilterUpdate(FilterData(type = CategoryFilter.FLAT, priceMin = "100", priceMax = "900"), false))
        idle()
        channel.postContent(FilterUpdate(FilterData(type = CategoryFilter.ALL, rooms = listOf("2")), false))
        idle()

        // FLAT keeps its price and gains the rooms; a price range counts as one filter.
        assertEquals(FilterData("", CategoryFilter.FLAT, priceMin = "100", priceMax = "900", rooms = listOf("2")), requests.last())
        assertEquals(2, viewModel.uiState.value.totalFilters)
        // The other categories get only what was posted for all.
        viewModel.selectFilterGroup(1)
        idle()
        assertEquals(FilterData("", CategoryFilter.PARKING, rooms = listOf("2")), requests.last())
        assertEquals(1, viewModel.uiState.value.totalFilters)
    }
}
