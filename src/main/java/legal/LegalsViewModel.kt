/*
 * Keeps the legal page state in a StateFlow that starts out loading. The web client toggles the
 * loading flag through onLoadChanged, and back navigation goes to the root navigator.
 */
package legal

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator

class LegalsViewModel(
    title: Int,
    url: String,
    private val navigator: RootNavigator,
): ViewModel() {


    private val mutableState = MutableStateFlow(
        LegalState(
            isLoading = true,
            title = title,
            url = url,
        )
    )
    val uiState = mutableState.asStateFlow()


    fun onLoadChanged(isLoading: Boolean) {
        // update retries the copy until it applies, so the title and URL fields are kept.
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    fun popScreen() {
        navigator.goBack()
    }
}
