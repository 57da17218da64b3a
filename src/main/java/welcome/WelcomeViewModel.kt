/*
 * Holds the phone number for the welcome step and turns back and continue actions into root
 * navigator calls.
 */
package welcome

import androidx.lifecycle.ViewModel
import app.chat.api.PhoneFlowScreen
import navigation4.RootNavigator

internal class WelcomeViewModel(
    private val phone: String,
    private val navigator: RootNavigator,
) : ViewModel() {
    fun goBack() {
        navigator.goBack()
    }

    fun openNextStep() {
        navigator.presentScreen(PhoneFlowScreen(phone))
    }
}
