/*
 * Implements LockController by replacing the current screen through RootNavigator.setScreen for
 * each lock event. Only setPassword makes a choice, based on
 * buildConfigsProvider.isCatalogEnabled; the other methods always open the same screen.
 */
package app.navigation2

import errors.ErrorScreen
import app.config2.ConfigsProvider
import app.nav2.NavSection
import app.results.LoyaltyPayDebtScreen
import empty.EmptyScreen
import app.velveno.SortScreen
import app.locks.LockController
import buyer.SolsaNiaScreen
import navigation4.RootNavigator
import obronex.ObroNexWebScreen
import ui.screens.FragmentEntry

internal class CatalogNavigator(
    private val navigator: RootNavigator,
    private val buildConfigsProvider: ConfigsProvider
) : LockController {
    override fun activate() {
        // FragmentEntry.instance is a shared instance, so the same object is passed on every
        // activate.
        navigator.setScreen(FragmentEntry.instance)
    }

    override fun setPincode(tag: String) {
        navigator.setScreen(LoyaltyPayDebtScreen(tag))
    }

    override fun setPassword(url: String) {
        // When the catalog is enabled, the url opens in ObroNexWebScreen; otherwise the url is
        // dropped and SolsaNiaScreen opens on NavSection.CATALOG.
        if (buildConfigsProvider.isCatalogEnabled())
            navigator.setScreen(ObroNexWebScreen(url))
        else
            navigator.setScreen(SolsaNiaScreen(NavSection.CATALOG))
    }

    override fun close() {
        navigator.setScreen(SortScreen())
    }

    override fun open() {
        navigator.setScreen(EmptyScreen)
    }

    override fun deactivate() {
        navigator.setScreen(ErrorScreen())
    }
}
