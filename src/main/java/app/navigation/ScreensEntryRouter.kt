/*
 * Single entry point that installs ScreensRouter's main screen through replaceScreen when openMain
 * is called.
 */
package app.navigation

import app.zenrevio.ScreensRouter
import routing.AppNavigator
import address.Router

class ScreensEntryRouter(
    private val screensRouter: ScreensRouter,
    private val navigator: AppNavigator,
) : Router {

    override fun openMain() {
        navigator.replaceScreen(screensRouter.mainScreen())
    }
}
