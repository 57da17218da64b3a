package app.explain

import androidx.lifecycle.ViewModel
import app.navigation.AppNavigator

class ExplainViewModel(
    private val navigator: AppNavigator
) : ViewModel() {

    /**
     * Back navigation goes through the shared AppNavigator.
     */
    fun navigateBack() {
        navigator.back()
    }

    fun onClear() {
    }

}
