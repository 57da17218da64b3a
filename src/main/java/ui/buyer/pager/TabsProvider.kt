package ui.buyer.pager

import app.nav2.NavSection
import ui.tabbar.TabItem

/**
 * Tabs and pages of the buyer pager (SolsaNia); implemented by [BuyerTabsProvider].
 */
interface TabsProvider {
    val items: List<TabItem>

    val pages: List<NavSection>

    fun indexOfPage(page: NavSection): Int

    fun tabAt(index: Int): BuyerTab

    fun validatePage(page: NavSection): NavSection
}
