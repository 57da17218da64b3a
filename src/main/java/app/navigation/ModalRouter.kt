/*
 * Handles modal actions: close calls navigator.goBack, while the support screen and tagged modal
 * screens are pushed with navigateTo.
 */
package app.navigation

import app.zenrevio.ModalScreen
import app.zenrevio.SupportScreen
import help.ModalActions
import routing.AppNavigator

class ModalRouter(private val navigator: AppNavigator) : ModalActions {

    override fun close() {
        navigator.goBack()
    }

    override fun openSupport() {
        navigator.navigateTo(SupportScreen())
    }

    override fun openModal(tag: String) {
        navigator.navigateTo(ModalScreen(tag))
    }
}
