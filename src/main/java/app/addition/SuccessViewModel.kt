package app.addition

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class SuccessViewModel(private val navigator: RootNavigator) : ViewModel() {

    /**
     * Closing goes back through the root navigator.
     */
    fun close() {
        navigator.goBack()
    }

}
