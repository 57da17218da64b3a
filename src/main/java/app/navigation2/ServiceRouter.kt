/*
 * Implements ServiceNavigation with two RootNavigator calls. openService rebuilds the whole stack,
 * while openDefaultScreen presents ParamsScreen on top of what is already there.
 */
package app.navigation2

import services.ServiceNavigation
import app.navigation3.ParamsScreen
import intercom.fragment.IntercomStreamTab
import navigation4.RootNavigator

class ServiceRouter(private val navigator: RootNavigator) :
    ServiceNavigation {
    override fun openService(serviceId: String) {
        // The order matters: ParamsScreen is passed first and IntercomStreamTab for the given
        // serviceId second.
        navigator.replaceAllScreens(ParamsScreen(), IntercomStreamTab(serviceId))
    }

    override fun openDefaultScreen() {
        navigator.presentScreen(ParamsScreen())
    }
}
