package checklist.routing

import navigation4.RootNavigator

/** Where the checklist screen and a category's page (app.checklist.detail) lead, on the app's navigator. */
class ChecklistNavigator(private val navigator: RootNavigator) : ChecklistRouter {
    override fun close() = navigator.goBack()

    override fun exit() = navigator.goBack()

    override fun confirmExit() = navigator.presentScreen(ExitConfirmationScreen())

    override fun showOfficeAddress(address: String) = navigator.presentScreen(OfficeAddressScreen(address))

    override fun showCategory(categoryId: String) = navigator.presentScreen(CategoryScreen(categoryId))

    // No file holds a save prompt: the page's draft is written on pause, so back keeps it.
    override fun save(categoryId: String) = navigator.goBack()

    override fun openUrl(url: String) = navigator.openUrl(url)

    override fun openImageSource(tag: String) = navigator.showOverlayScreen(ImageSourceScreen(tag))
}
