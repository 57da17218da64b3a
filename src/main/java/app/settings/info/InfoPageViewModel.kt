/*
 * Info page view model whose back action is handed to the root navigator.
 */
package app.settings.info

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class InfoPageViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun prepare() {
    }

    fun goBack() {
        navigator.goBack()
    }
}
