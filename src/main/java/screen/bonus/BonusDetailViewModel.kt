/*
 * Loads one text by the id given at construction and exposes it as a state flow that starts with
 * loading true. The load runs once from init in viewModelScope. Any failure goes to the
 * navigator's error reporting instead of the state, so loading then stays true. The other methods
 * pass user actions to the navigator.
 */
package screen.bonus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obronex.ObroNexState
import app.notification2.UiText
import app.resources.R
import app.search3.TextFetcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation.postError

class BonusDetailViewModel(
    private val telvaZoId: String,
    private val navigator: RootNavigator,
    private val repository: TextFetcher,
): ViewModel() {

    private val _uiState = MutableStateFlow(ObroNexState(loading = true))
    val uiState = _uiState.asStateFlow()

    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
        }
    }

    init {
        loadBonus()
    }

    private fun loadBonus() = viewModelScope.launch(exceptionHandler) {
        val model = repository.fetchText(telvaZoId)
        _uiState.update {
            it.copy(loading = false, data = model)
        }
    }

    fun close() {
        navigator.resetNavigation()
    }

    fun openBonusInfo() {
        navigator.showMessage(UiText.ResIdText(R.string.bonus_info_title))
    }

    fun openUrl(url: String) {
        val cleanUrl = if (!url.contains("http")) "http://$url" else url
        navigator.openUrl(cleanUrl)
    }
}
