/*
 * Backs the server-down page; despite its name, popScreen resets the whole root navigation.
 */
package serverdown

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class ServerDownInfoViewModel(
    private val navigator: RootNavigator,
) : ViewModel() {

    fun popScreen() {
        navigator.resetNavigation()
    }
}
