/*
 * Serves the outages routing by setting the shared HomeFragmentRoute.INSTANCE as the root
 * navigator's screen.
 */
package app.navigation2

import app.fragments3.HomeFragmentRoute
import navigation4.RootNavigator
import app.outages.OutagesRouter

class HomeRouter(
    private val navigator: RootNavigator
) : OutagesRouter {
    override fun openHome() {
        navigator.setScreen(HomeFragmentRoute.INSTANCE)
    }
}
