package checklist.routing

import navigation4.RootNavigator
import routing.ExitConfirmationRouter

/** The exit confirmation, shown over the checklist: back closes it, exit closes both. */
class ExitConfirmationNavigator(private val navigator: RootNavigator) : ExitConfirmationRouter {
    override fun back() = navigator.goBack()

    override fun exit() {
        navigator.goBack()
        navigator.goBack()
    }
}
