/*
 * Pager screen state; isNewTabBarEnabled has no default, so every construction must supply it.
 */
package app.nav

data class PagerState(
    val selectPage: NavTab = NavTab.MAIN,
    val premiseId: String = "",
    val shareholder: Boolean = false,
    val animate: Boolean = true,
    val loading: Boolean = true,
    val isNewTabBarEnabled: Boolean,
)
