/*
 * Holds the fail-info screen's only action, which tells the root navigator to go back.
 */
package app.screens.failinfo

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class FailInfoViewModel(private val navigator: RootNavigator) : ViewModel() {
    fun popScreen() {
        navigator.goBack()
    }
}
