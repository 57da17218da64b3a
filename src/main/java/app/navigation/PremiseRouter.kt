/*
 * Shutdown-flow navigation: pushes a PremiseScreen for an id, or calls navigator.goBack on close.
 */
package app.navigation

import app.screen.PremiseScreen
import shutdowns.ShutdownActions
import routing.AppNavigator

class PremiseRouter(private val navigator: AppNavigator) : ShutdownActions {

    override fun openPremise(id: String) {
        navigator.navigateTo(PremiseScreen(id))
    }

    override fun close() {
        navigator.goBack()
    }
}
