package app.tabs2

import androidx.lifecycle.ViewModel
import navigation.AppNavigator

internal class FailInfoViewModel(
    private val navigator: AppNavigator
) : ViewModel() {

    /**
     * Closing only navigates back and leaves no state to clean up.
     */
    fun popScreen() {
        navigator.back()
    }
}
