package failinfo

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

/**
 * ViewModel for the fail info screen.
 */
class FailInfoViewModel(private val navigator: RootNavigator) : ViewModel() {

    /**
     * Both the back action and the screen's button end up here.
     */
    fun popScreen() {
        navigator.goBack();
    }
}
