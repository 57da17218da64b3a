/*
 * Opens the debug menu through the root navigator, telling the screen whether the build is
 * non-production, checked at each call.
 */
package app.sip

import app.config2.ConfigsProvider
import app.phone.DebugMenuScreen
import message.Router
import navigation4.RootNavigator

internal class DebugMenuOpener(
    private val navigator: RootNavigator,
    private val buildConfigsProvider: ConfigsProvider,
) : Router {
    override fun openDebugMenu() {
        val isNotProductionBuild = !buildConfigsProvider.isProduction()
        navigator.presentScreen(DebugMenuScreen(isNotProductionBuild))
    }
}
