/*
 * Wraps a RootNavigator; popScreen asks it to go back one screen.
 */
package app.tabs2

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class FailInfoViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun popScreen() {
        navigator.goBack()
    }
}
