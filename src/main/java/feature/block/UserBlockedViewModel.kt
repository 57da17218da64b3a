/*
 * Sends back clicks to Router.back and close clicks to RootNavigator.goBack, and holds no state.
 */
package feature.block

import androidx.lifecycle.ViewModel
import navigation.Router
import navigation4.RootNavigator

class UserBlockedViewModel(
    private val navigator: RootNavigator,
    private val router: Router,
) : ViewModel() {
    fun onBackClick() {
        router.back()
    }

    fun onCloseClick() {
        navigator.goBack()
    }
}
