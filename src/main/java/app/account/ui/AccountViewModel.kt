/*
 * ViewModel whose back action resets navigation through the injected RootNavigator.
 */
package app.account.ui

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class AccountViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun onBackClicked() {
        navigator.resetNavigation()
    }
}
