/*
 * Exposes a back action that calls resetNavigation on the injected root navigator.
 */
package loyalty.bonus

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class NavigationViewModel(private val navigator: RootNavigator) : ViewModel() {

    fun navigateBack() {
        navigator.resetNavigation()
    }

}
