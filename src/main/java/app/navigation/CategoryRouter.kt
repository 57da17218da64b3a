/*
 * Routes category-flow actions to AppNavigator; the main screen comes from the injected
 * ScreensRouter, and every other screen is built directly here.
 */
package app.navigation

import app.zenrevio.ScreensRouter
import category.CategoryScreen
import welcome.CategoryActions
import exit.ExitScreen
import routing.AppNavigator
import address.AddressScreen
import start.StartScreen

class CategoryRouter(
        private val navigator: AppNavigator,
        private val screensRouter: ScreensRouter,
) : CategoryActions {

    override fun openScreen() {
        // The main screen is whatever ScreensRouter.mainScreen returns, installed with
        // replaceScreen.
        navigator.replaceScreen(screensRouter.mainScreen())
    }

    override fun openExit() {
        // ExitScreen and StartScreen are referenced as objects, not constructed, so every call
        // passes the same instance.
        navigator.replaceScreen(ExitScreen)
    }

    override fun openCategory(categoryId: String) {
        navigator.navigateTo(CategoryScreen(categoryId))
    }

    override fun openAddress(address: String) {
        navigator.navigateTo(AddressScreen(address))
    }

    override fun openStart() {
        navigator.navigateTo(StartScreen)
    }
}
