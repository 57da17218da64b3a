package app.characteristics

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class CharacteristicsViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * This is the toolbar back action. It delegates to RootNavigator.goBack().
     */
    fun popScreen() {
        navigator.goBack()
    }
}
