/*
 * Splash navigation has one exit: pushing the ShutdownsScreen object through navigateTo.
 */
package app.navigation

import splash.SplashActions
import shutdowns.ShutdownsScreen
import routing.AppNavigator

class SplashRouter(private val navigator: AppNavigator) : SplashActions {

    override fun openShutdowns() {
        navigator.navigateTo(ShutdownsScreen)
    }
}
