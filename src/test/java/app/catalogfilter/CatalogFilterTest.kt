package app.catalogfilter

import app.catalogfilter.ui2.CatalogFilterViewModel
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.catalogfilter.ui2.CatalogFilterFragment
import app.errors.ErrorScreen
import com.github.terrakok.cicerone.Screen
import app.premises3.PremisesCatalogViewModel
import app.resources2.ViewModelCache
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import filter.FilterKey
import filters.FiltersRouter
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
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
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue
import java.io.File

/**
 * The buyer's catalogue and its filter screen on App's graph against the stand-in server (the city's
 * four flats and a parking place): the catalogue lists the flats; the filter screen offers the flats'
 * filters, a choice tapped on the screen narrows the count on its button, tapping it hands the filter back to the catalogue, whose
 * list follows, and reset clears it; a promotion picked on the catalogue's own section adds to a price
 * applied on the filter screen.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogFilterTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
    }

    @get:Rule val compose = createEmptyComposeRule()

    private val errors = mutableListOf<Throwable>()
    private var resets = 0
    private val screens = mutableListOf<Screen>()
    private val selections = mutableListOf<String>()

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun resetNavigation() { resets++ }
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
            // The selection screen's opening is recorded (SelectionPageTest shows the screen itself).
            single<FiltersRouter> {
                object : FiltersRouter {
                    override fun openSelection(tag: String, title: app.uikit.ComposeTextContainer,
                        data: com.beldevia.data.model.domain.selection.SelectionData,
                        selectionValues: List<address.selection.SelectionItem>) { selections += tag }
                }
            }
        })
    }

    @After
    fun tearDown() = stopKoin()

    private fun filterScreen(data: FilterData) = GlobalContext.get()
        .get<CatalogFilterViewModel> { parametersOf("tag_caldano_change_filter", false, data) }

    private fun CatalogFilterViewModel.awaitOffers(count: Int) =
        awaitUntil { errors.isNotEmpty() || (!uiState.value.loading && !uiState.value.resultLoading && uiState.value.offersNumber == count) }

    @Test
    fun catalogueListsTheCitysFlatsAndFollowsTheFilter() {
        val catalogue = GlobalContext.get().get<PremisesCatalogViewModel>()
        awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 4 &&
            catalogue.uiState.value.currentCity != null) }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf("RP-101", "RP-102", "GH-201", "GH-202"), catalogue.uiState.value.premises.map { it.article })
        // The catalogue's filter button opens the filter screen through CitiesView.
        catalogue.openFilters()
        awaitUntil { screens.isNotEmpty() }
        val fragment = (screens.single() as ErrorScreen).createContentFragment()
        assertTrue(fragment is CatalogFilterFragment)

        // On screen: the count follows a choice (FlatsCountV2 sent with it), and its button applies it.
        KoinComposeDefaults.reset()
        val recomposersBefore = Recomposer.runningRecomposers.value
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            compose.awaitText("Show 4 offers")
            // The rooms chips sit at the fold, under the bottom buttons' edge: the chip's own click.
            compose.onNodeWithText("3").performSemanticsAction(SemanticsActions.OnClick)
            compose.awaitText("Show 1 offer")
            val sent = server.requests.last { it.operationName == "FlatsCountV2" }.body
            assertTrue(sent, sent.contains("\"rooms\":[\"3\"]"))
            compose.onNodeWithText("Show 1 offer").performClick()
            awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 1) }
        } finally {
            page.pause().stop().destroy()
            awaitRecomposersEnded(recomposersBefore)
        }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(listOf("GH-202"), catalogue.uiState.value.premises.map { it.article })
        assertEquals(1, catalogue.uiState.value.totalFilters)
        assertEquals(1, resets)
    }

    @Test
    fun aFlatWithASalesStartIsListed() {
        val premises = File(server.dir, "graphql/catalogue/premises.json")
        val seed = premises.readText()
        premises.writeText(seed.replaceFirst("\"promoStart\": null", "\"promoStart\": \"2027-03-01T10:00:00+03:00\""))
        try {
            val catalogue = GlobalContext.get().get<PremisesCatalogViewModel>()
            awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 4) }
            assertEquals(emptyList<Throwable>(), errors)
            assertEquals(listOf("RP-101", "RP-102", "GH-201", "GH-202"), catalogue.uiState.value.premises.map { it.article })
        } finally {
            premises.writeText(seed)
        }
    }

    @Test
    fun choiceNarrowsTheOffersAndIsAppliedThenReset() {
        val viewModel = filterScreen(FilterData("city-1", CategoryFilter.FLAT))
        viewModel.awaitOffers(4)
        assertEquals(emptyList<Throwable>(), errors)
        val rooms = viewModel.uiState.value.items[FilterKey.ROOMS] as FilterItem.SwitchItem
        assertEquals(listOf("1", "2", "3"), rooms.fullList.map { it.value })
        val projects = viewModel.uiState.value.items[FilterKey.PROJECT] as FilterItem.SelectionItem
        assertEquals(listOf("River Park", "Green Hill"), projects.fullList.map { it.label }.sortedDescending())

        viewModel.onFilterEvent(CatalogFilterEvent.SwitchClickEvent(rooms, rooms.fullList[0]), "rooms")
        viewModel.awaitOffers(2)
        assertTrue(viewModel.uiState.value.isFilterChanged)
        val sent = server.requests.last { it.operationName == "FlatsCountV2" }.body
        assertTrue(sent, sent.contains("\"rooms\":[\"1\"]"))

        viewModel.onButtonClicked(CatalogFilterEvent.SelectionClearEvent)
        val result = GlobalContext.get().get<ViewModelCache>()
            .getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")
        assertEquals(listOf("1"), awaitValue { result.value?.content }.data.rooms)
        assertEquals(1, resets)

        viewModel.onButtonClicked(CatalogFilterEvent.ChipsResetEvent)
        viewModel.awaitOffers(4)
        assertEquals(false, viewModel.uiState.value.isFilterChanged)
    }

    @Test
    fun aPromotionPickedOnTheCatalogueKeepsThePriceSetOnTheFilterScreen() {
        val catalogue = GlobalContext.get().get<PremisesCatalogViewModel>()
        awaitUntil { errors.isNotEmpty() || (!catalogue.uiState.value.isLoading && catalogue.uiState.value.totalPremises == 4) }
        // A price from 6 to 8 million typed on the filter screen and applied: two flats.
        val filter = filterScreen(FilterData("city-1", CategoryFilter.FLAT))
        filter.awaitOffers(4)
        fun price() = filter.uiState.value.items[FilterKey.PRICE] as FilterItem.RangeItem
        filter.onFilterEvent(CatalogFilterEvent.RangeUiChangeEvent(price(), min = "6 000 000"), "price")
        filter.onFilterEvent(CatalogFilterEvent.RangeUiChangeEvent(price(), max = "8 000 000"), "price")
        filter.onFilterEvent(CatalogFilterEvent.RangeChangeEvent(FilterKey.PRICE), "price")
        filter.awaitOffers(2)
        filter.onButtonClicked(CatalogFilterEvent.SelectionClearEvent)
        awaitUntil { errors.isNotEmpty() || catalogue.uiState.value.premises.map { it.article } == listOf("RP-102", "GH-201") }

        // The catalogue's own section, made with the catalogue's filter as it composes, offers the promotion;
        // picked there, it narrows the priced flats to the one on promotion.
        val section = GlobalContext.get()
            .get<CatalogFilterViewModel> { parametersOf("tag_caldano_change_filter", true, catalogue.uiState.value.initFilterData!!) }
        awaitUntil { errors.isNotEmpty() || (!section.uiState.value.loading && !section.uiState.value.resultLoading) }
        val promotions = section.uiState.value.items[FilterKey.PROMOTIONS] as FilterItem.ChipsItem
        section.onFilterEvent(CatalogFilterEvent.ChipsClickEvent(promotions, promotions.choiceList.single()), "promotions")
        awaitUntil { errors.isNotEmpty() || catalogue.uiState.value.premises.map { it.article } == listOf("GH-201") }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(2, catalogue.uiState.value.totalFilters)
    }
}
