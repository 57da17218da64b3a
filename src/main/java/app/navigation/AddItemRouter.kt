/*
 * Implements AddItemNavigation by forwarding the AppNavigator to a newly built NeFragmentTab.
 */
package app.navigation

import app.forward.NeFragmentTab
import additem.AddItemNavigation
import routing.AppNavigator

class AddItemRouter(
    private val navigator: AppNavigator,
) : AddItemNavigation {

    override fun openAddItem() {
        navigator.forward(NeFragmentTab())
    }
}
