/*
 * Handles back on the info page by calling the navigator's resetNavigation.
 */
package adduser

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class InfoPageViewModel(
    private val navigator: RootNavigator
): ViewModel() {
    fun onBackClicked() {
        navigator.resetNavigation()
    }
}
