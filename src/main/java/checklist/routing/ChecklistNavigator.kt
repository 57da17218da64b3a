package checklist.routing

import logging.Logger2
import navigation4.RootNavigator

/**
 * Where the checklist screen leads, on the app's navigator. A category's page (app.checklist.detail)
 * is not built yet: that step keeps the user on the checklist and only the log shows it.
 */
class ChecklistNavigator(private val navigator: RootNavigator) : ChecklistRouter {
    override fun close() = navigator.goBack()

    override fun exit() = navigator.goBack()

    override fun confirmExit() = navigator.presentScreen(ExitConfirmationScreen())

    override fun showOfficeAddress(address: String) = navigator.presentScreen(OfficeAddressScreen(address))

    override fun showCategory(categoryId: String) {
        Logger2.logError("Checklist category page is not available: $categoryId")
    }
}
