package app.navigation2

import filters.ClearFiltersScreen
import app.results.LoyaltyPayDebtScreen
import app.velveno.SortScreen
import app.screen2.StatusRouter
import navigation4.RootNavigator

class StatusNavigator(private val navigator: RootNavigator) : StatusRouter {

    override fun openStatus() {
        navigator.setScreen(SortScreen())
    }

    override fun openTagged(tag: String) {
        // Only this call presents its screen; the others set theirs.
        navigator.presentScreen(LoyaltyPayDebtScreen(tag))
    }

    override fun openDismissed() {
        // ClearFiltersScreen is an object, so the same instance is passed each time.
        navigator.setScreen(ClearFiltersScreen)
    }
}
