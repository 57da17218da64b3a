/*
 * Holds the tab bar items, the selected tab index, the pager sections and the current section.
 */
package ui.buyer.pager

import app.nav2.NavSection
import ui.tabbar.TabItem

data class SolsaNiaState(
    val tabs: List<TabItem>,
    val selectTabIndex: Int,
    val pages: List<NavSection>,
    val currentPage: NavSection,
)
