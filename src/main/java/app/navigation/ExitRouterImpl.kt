/*
 * Handles exit by navigating to the ExitScreen object; the class holds no state.
 */
package app.navigation

import exitscreen.ExitScreen
import app.ixlaro.ExitRouter
import navigator.AppNavigator

class ExitRouterImpl(
    private val navigator: AppNavigator,
) : ExitRouter {
    override fun exit() = navigator.navigateTo(ExitScreen)
}
