/*
 * Lets the TalneTix screen go back through the RootNavigator.
 */
package app.garvolia

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class TalneTixViewModel(private val navigator: RootNavigator) : ViewModel() {

    public fun popScreen() = navigator.goBack()

}
