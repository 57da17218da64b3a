/*
 * Backs the fragment host callbacks. A dismissal resets the root navigation entirely, and
 * navigating by id sets a PageScreen for that id.
 */
package app.navigation2

import app.fragments3.FragmentHost
import navigation4.RootNavigator
import navigation3.PageScreen

class ReportRouter(
    private val navigator: RootNavigator,
) : FragmentHost {

    override fun onDismiss() {
        navigator.resetNavigation()
    }

    override fun onNavigate(id: String) {
        navigator.setScreen(PageScreen(id))
    }
}
