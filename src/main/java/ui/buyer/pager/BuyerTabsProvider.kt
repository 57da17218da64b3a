/*
 * Decides which buyer tabs and navigation sections exist based on isProjectOwner, and converts
 * between sections, tabs and tab positions. Any section or index that has no tab falls back to
 * MAIN.
 */
package ui.buyer.pager

import app.nav2.NavSection
import ui.tabbar.TabItem

class BuyerTabsProvider(private val isProjectOwner: Boolean) : TabsProvider {
    val tabs: List<BuyerTab> =
        if (isProjectOwner)
            listOf(BuyerTab.MAIN, BuyerTab.PROJECTS, BuyerTab.CATALOG, BuyerTab.NEWS, BuyerTab.FAVOURITES)
        else
            listOf(BuyerTab.BACK, BuyerTab.MAIN, BuyerTab.CATALOG, BuyerTab.NEWS, BuyerTab.FAVOURITES)

    override val items: List<TabItem>
        get() = tabs.map { TabItem(it.title, it.icon) }

    override val pages: List<NavSection>
        get() = if (isProjectOwner) NavSection.entries else NavSection.entries - NavSection.PROJECTS

    override fun indexOfPage(page: NavSection): Int {
        // MAIN is in both tab lists, so this never returns -1; for example, a non-owner asking for
        // PROJECTS gets 1.
        return indexOfTab(page.toTab().takeIf { tabs.contains(it) } ?: BuyerTab.MAIN)
    }

    /**
     * Out-of-range indexes, such as -1 or 5, yield MAIN.
     */
    override fun tabAt(index: Int): BuyerTab {
        return tabs.getOrNull(index) ?: BuyerTab.MAIN
    }

    override fun validatePage(page: NavSection): NavSection {
        return if (tabs.contains(page.toTab())) page else NavSection.MAIN
    }

    private fun NavSection.toTab(): BuyerTab {
        return when (this) {
            NavSection.MAIN -> BuyerTab.MAIN
            NavSection.PROJECTS -> BuyerTab.PROJECTS
            NavSection.CATALOG -> BuyerTab.CATALOG
            NavSection.NEWS -> BuyerTab.NEWS
            NavSection.FAVOURITES -> BuyerTab.FAVOURITES
        }
    }

    fun indexOfTab(tab: BuyerTab): Int {
        return tabs.indexOf(tab)
    }
}
