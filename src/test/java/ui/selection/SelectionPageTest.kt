package ui.selection

import androidx.compose.runtime.Recomposer
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.catalogfilter.ui2.CatalogFilterViewModel
import app.filter.CategoryFilter
import app.filter.FilterData
import app.navigation2.SelectionRouter
import app.search.filter.CatalogFilterEvent
import app.search.filter.FilterItem
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import filter.FilterKey
import filters.FiltersRouter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import selection.SelectionUi
import selection2.SelectionFragment
import selection2.SelectionViewModel
import testing.SeedServer
import testing.awaitUntil
import testing.awaitRecomposersEnded

/**
 * The catalogue filter's "show all" on App's graph against the stand-in server: App's FiltersRouter
 * opens the list-selection page with the filter's choices, and the choice picked there comes back to
 * the filter (the results cache, under the filter's tag).
 */
@RunWith(RobolectricTestRunner::class)
class SelectionPageTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private val screens = mutableListOf<Screen>()
    private val errors = mutableListOf<Throwable>()
    private var backs = 0
    private var page: ActivityController<FragmentActivity>? = null

    @Before
    fun recordRootNavigator() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun goBack() { backs++ }
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                }
            }
        })
    }

    private var recomposersBefore = emptySet<Any>()

    // The page's activity is destroyed and its recomposer left to finish before Koin stops.
    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    @Test
    fun showAllOpensTheChoicesAndThePickGoesBackToTheFilter() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        assertTrue(GlobalContext.get().get<FiltersRouter>() is SelectionRouter)
        val filter = GlobalContext.get()
            .get<CatalogFilterViewModel> { parametersOf("tag_caldano_change_filter", false, FilterData("city-1", CategoryFilter.FLAT)) }
        awaitUntil { errors.isNotEmpty() || (!filter.uiState.value.loading && filter.uiState.value.items[FilterKey.PROJECT] != null) }
        assertEquals(emptyList<Throwable>(), errors)
        val projects = filter.uiState.value.items[FilterKey.PROJECT] as FilterItem.SelectionItem
        assertEquals(emptyList<Any>(), projects.selectedList)

        filter.onFilterEvent(CatalogFilterEvent.SelectionShowAllEvent(projects), "project")
        awaitUntil { screens.isNotEmpty() }
        val fragment = (screens.single() as SelectionPage).createContentFragment()
        assertTrue(fragment is SelectionFragment)
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        page!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The page's view model (in the fragment's store) lists the filter's choices, none picked.
        val selection = ViewModelProvider(fragment)[SelectionViewModel::class.java]
        val items = (selection.stateFlow.value.data as SelectionUi.SelectionList).items
        assertEquals(projects.choiceList.map { it.label }, items.map { it.value })
        assertTrue(items.none { it.selected })

        // Picking the second project and applying hands it back to the filter and closes the page.
        selection.onValueChanged(items[1].id)
        selection.saveAndClose()
        assertEquals(1, backs)
        awaitUntil { (filter.uiState.value.items[FilterKey.PROJECT] as FilterItem.SelectionItem).selectedList.isNotEmpty() }
        val picked = (filter.uiState.value.items[FilterKey.PROJECT] as FilterItem.SelectionItem).selectedList
        assertEquals(listOf(projects.choiceList[1]), picked)
    }
}
