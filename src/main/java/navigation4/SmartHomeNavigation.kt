package navigation4

import logging.Logger

/**
 * The smart apartment page's add-device action (ui.smart.SmartViewModel.onAddClick). The tree
 * holds no add-device screen, so the request is only logged.
 */
fun RootNavigator.navigateToAddDevice() {
    Logger.warn("No add-device screen in this build")
}
