package app.catalogfilter

import app.catalogfilter.ui2.CatalogFilterViewModel
import app.filter.CategoryFilter
import app.filter.FilterData
import app.premises3.PremisesCatalogViewModel
import app.screen.ListingScreen
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import citieslist.CitiesListFragment
import citieslist.CitiesListViewModel
import com.github.terrakok.cicerone.Screen
import filter.FilterKey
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
import testing.SeedServer
import testing.awaitUntil

/**
 * The catalogue's answers when nothing is found, on App's graph against the stand-in server: a filter
 * whose range no flat is in counts no offers and, applied, leaves the catalogue without premises (its
 * empty state); the catalogue's title (its city) opens the city list, and a city with no premises chosen there
 * empties the catalogue the same way.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogFindsNothingTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val errors = mutableListOf<Throwable>()
    private val screens = mutableListOf<Screen>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun resetNavigation() = Unit
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun loadedCatalogue(): PremisesCatalogViewModel {
        val catalogue = GlobalContext.get().get<PremisesCatalogViewModel>()
        awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 4) }
        assertEquals(emptyList<Throwable>(), errors)
        return catalogue
    }

    private fun PremisesCatalogViewModel.awaitEmpty() = awaitUntil {
        errors.isNotEmpty() || (!uiState.value.isLoading && uiState.value.totalPremises == 0 && uiState.value.premises.isEmpty())
    }

    @Test
    fun aRangeNoFlatIsInFindsNothingAndEmptiesTheCatalogue() {
        val catalogue = loadedCatalogue()
        val filter = GlobalContext.get()
            .get<CatalogFilterViewModel> { parametersOf("tag_caldano_change_filter", false, FilterData("city-1", CategoryFilter.FLAT)) }
        awaitUntil { !filter.uiState.value.loading && !filter.uiState.value.resultLoading && filter.uiState.value.offersNumber == 4 }

        val counts = server.requests.count { it.operationName == "FlatsCountV2" }
        val area = filter.uiState.value.items[FilterKey.AREA] as FilterItem.RangeItem
        filter.onFilterEvent(CatalogFilterEvent.RangeUiChangeEvent(area, min = "90"), "area")
        filter.onFilterEvent(CatalogFilterEvent.RangeChangeEvent(FilterKey.AREA), "area")
        awaitUntil { server.requests.count { it.operationName == "FlatsCountV2" } > counts }
        awaitUntil { !filter.uiState.value.resultLoading && filter.uiState.value.offersNumber == 0 }

        filter.onButtonClicked(CatalogFilterEvent.SelectionClearEvent)
        catalogue.awaitEmpty()
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(1, catalogue.uiState.value.totalFilters)
    }

    @Test
    fun titleOpensTheCityListWhoseCityWithoutPremisesEmptiesTheCatalogue() {
        val catalogue = loadedCatalogue()
        catalogue.navigateBack()
        awaitUntil { screens.isNotEmpty() }
        assertTrue((screens.single() as ListingScreen).createContentFragment() is CitiesListFragment)

        val cities = GlobalContext.get().get<CitiesListViewModel> { parametersOf(null, false) }
        awaitUntil { !cities.uiState.value.isLoading }
        cities.onCityClicked(cities.uiState.value.cities.single { it.id == "city-2" })
        catalogue.awaitEmpty()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
