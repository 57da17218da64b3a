package app.ui.offline

import androidx.lifecycle.ViewModel
import app.navigation.AppNavigator

class OfflineModeViewModel(
    private val navigator: AppNavigator
) : ViewModel() {

    /**
     * Returns to the previous destination by popping the navigator's back stack.
     */
    fun popScreen() {
        navigator.popBackStack()
    }
}
