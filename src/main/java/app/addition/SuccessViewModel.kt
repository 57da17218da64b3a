package app.addition

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class SuccessViewModel(private val navigator: RootNavigator) : ViewModel() {

    /**
     * Closing goes through the root navigator's finish.
     */
    fun close() {
        navigator.goBack()
    }

}
