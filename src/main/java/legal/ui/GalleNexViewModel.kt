/*
 * Loads one legal document's HTML from a data source as soon as it is created and exposes the HTML
 * and a loading flag as read-only state flows.
 */
package legal.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search2.DataSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

class GalleNexViewModel(
    private val documentCode: String,
    private val navigator: RootNavigator,
    private val repository: DataSource,
) : ViewModel() {
    private val htmlContent = MutableStateFlow("")
    private val loadingState = MutableStateFlow(false)
    /**
     * On failure, clears the loading flag and reports the error through the navigator, and the
     * previous HTML stays in place.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        loadingState.update { false }
        navigator.postError(throwable)
    }

    val htmlFlow: StateFlow<String> = htmlContent.asStateFlow()
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        loadDocument()
    }

    /**
     * Each call starts a separate coroutine, so a retry during a running load does not cancel that
     * load.
     */
    private fun loadDocument() = viewModelScope.launch(exceptionHandler) {
        loadingState.update { true }
        htmlContent.update { repository.loadData(documentCode) }
        loadingState.update { false }
    }

    fun onBackPressed() {
        navigator.goBack()
    }

    fun retry() {
        loadDocument()
    }
}
