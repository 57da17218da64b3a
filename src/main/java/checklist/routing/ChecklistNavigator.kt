package checklist.routing

import logging.Logger2
import navigation4.RootNavigator

/**
 * Where the checklist screen leads, on the app's navigator. The exit confirmation
 * (app.checklist.exitconfirm) and a category's page (app.checklist.detail) are not built yet: those
 * two steps keep the user on the checklist and only the log shows them.
 */
class ChecklistNavigator(private val navigator: RootNavigator) : ChecklistRouter {
    override fun close() = navigator.goBack()

    override fun exit() = navigator.goBack()

    override fun confirmExit() {
        Logger2.logError("Checklist exit confirmation is not available")
    }

    override fun showOfficeAddress(address: String) = navigator.presentScreen(OfficeAddressScreen(address))

    override fun showCategory(categoryId: String) {
        Logger2.logError("Checklist category page is not available: $categoryId")
    }
}
