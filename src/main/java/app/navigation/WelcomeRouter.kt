/*
 * Onboarding navigation: openWelcome swaps in a new WelcomeScreen with replaceScreen, and close
 * calls navigator.goBack.
 */
package app.navigation

import welcome.WelcomeScreen
import onboarding.WelcomeActions
import routing.AppNavigator

class WelcomeRouter(private val navigator: AppNavigator) : WelcomeActions {

    override fun openWelcome() {
        navigator.replaceScreen(WelcomeScreen())
    }

    override fun close() {
        navigator.goBack()
    }
}
