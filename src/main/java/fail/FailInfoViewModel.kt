/*
 * Exposes one action that asks the root navigator to go back.
 */
package fail

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class FailInfoViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun popScreen() {
        navigator.goBack()
    }
}
