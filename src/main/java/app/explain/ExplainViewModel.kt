package app.explain

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class ExplainViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Back navigation goes through the shared RootNavigator.
     */
    fun navigateBack() {
        navigator.goBack()
    }

    fun onClear() {
    }

}
