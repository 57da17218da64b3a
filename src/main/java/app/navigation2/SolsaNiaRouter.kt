/*
 * Drives the buyer catalog in one of two ways. Outside the pager it sets screens; when the caller
 * is already inside the pager, it posts values into shared cached ViewModels under fixed tags.
 * Each catalog opening first posts a filter update for the city and category, then switches to the
 * catalog section.
 */
package app.navigation2

import app.solsania.SolsaNiaNavigation
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import feature.payments.EnabledFragmentEntry
import app.navigation3.ParamsScreen
import navigation4.RootNavigator
import app.nav.NavTab
import app.nav2.NavSection
import app.phone.PhoneMenuScreen
import app.resources2.ViewModelCache
import buyer.SolsaNiaScreen
import ui.state.postContent

class SolsaNiaRouter(
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : SolsaNiaNavigation {

    /**
     * The FLAT filter for cityId is posted whether or not inPager is true, and it is posted before
     * the catalog switch.
     */
    override fun openFlatCatalog(inPager: Boolean, cityId: String) {
        filterChangeResult.postContent(
            FilterUpdate(
                FilterData(cityId, CategoryFilter.FLAT),
                false
            )
        )
        updateCatalogPager(inPager)
    }

    override fun openMainPage() {
        navigator.setScreen(EnabledFragmentEntry(false))
    }

    override fun openSolsaNia(inPager: Boolean, isAllowed: Boolean) {
        // Branch order matters here. A disallowed request opens PhoneMenuScreen(true) whatever
        // inPager is. Otherwise, inside the pager a ParamsScreen is removed, and outside it
        // NavTab.MAIN is posted under the pager tag.
        when {
            !isAllowed -> navigator.setScreen(PhoneMenuScreen(true))
            inPager -> navigator.removeScreen(ParamsScreen())
            else -> pagerPageResult.postContent(NavTab.MAIN)
        }
    }

    override fun openProjectsPager(inPager: Boolean) {
        if (!inPager) {
            navigator.setScreen(SolsaNiaScreen(NavSection.PROJECTS))
        } else {
            buyerPageResult.postContent(NavSection.PROJECTS)
        }
    }
    override fun openCommercialCatalog(inPager: Boolean, cityId: String) {
        filterChangeResult.postContent(
            FilterUpdate(
                FilterData(cityId, CategoryFilter.COMMERCIAL),
                false
            )
        )
        updateCatalogPager(inPager)
    }

    /**
     * Shared by both catalog openings. Outside the pager it sets a SolsaNiaScreen on CATALOG.
     * Inside the pager it posts CATALOG under the same section tag that openProjectsPager uses.
     */
    private fun updateCatalogPager(inPager: Boolean) {
        if (!inPager) {
            navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
        } else {
            buyerPageResult.postContent(NavSection.CATALOG)
        }
    }

    /**
     * These properties are initialised at construction, so they are in place before any method
     * runs. Each one is looked up by class name together with its fixed tag string.
     */
    private val buyerPageResult = resultsBuffer.getViewModel<NavSection>(
        NavSection::class.java.name,
        "tag_caldano_change_page"
    )
    private val pagerPageResult = resultsBuffer.getViewModel<NavTab>(
        NavTab::class.java.name,
        "tag_pager_change_page"
    )
    private val filterChangeResult = resultsBuffer.getViewModel<FilterUpdate>(
        FilterUpdate::class.java.name,
        "tag_caldano_change_filter"
    )

}
