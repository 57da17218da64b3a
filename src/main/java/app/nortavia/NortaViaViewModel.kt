package app.nortavia

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

/**
 * ViewModel pour l'écran d'informations sur le local
 */
class NortaViaViewModel(
    private val navigator: RootNavigator
) : ViewModel() {
    
    /**
     * Holds no screen state; back navigation goes through the root navigator.
     */
    fun goBack() {
        navigator.goBack()
    }
}
