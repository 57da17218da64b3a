package premise.selection.info

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class CongratulationViewModel(private val navigator : RootNavigator) : ViewModel(){

    /**
     * Closing relies entirely on the root navigator's resetNavigation; nothing here checks state.
     */
    fun close(){
        navigator.resetNavigation()
    }
}
