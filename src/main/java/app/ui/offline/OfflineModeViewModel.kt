/*
 * View model whose one action returns to the previous screen through RootNavigator.
 */
package app.ui.offline

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class OfflineModeViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun popScreen() {
        navigator.goBack()
    }
}
