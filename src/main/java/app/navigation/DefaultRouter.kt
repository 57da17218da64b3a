/*
 * Pushes a newly built WelcomeScreen each time openWelcome is called.
 */
package app.navigation

import welcome.WelcomeScreen
import exit.DefaultActions
import routing.AppNavigator

class DefaultRouter(private val navigator: AppNavigator) : DefaultActions {

    override fun openWelcome() {
        navigator.navigateTo(WelcomeScreen())
    }
}
