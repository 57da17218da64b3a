/*
 * Keeps the web view screen state in a StateFlow that starts from the constructor's url and title,
 * and lets the web view update loading, url and title. Navigation back is passed to the navigator,
 * and refresh and close go to the optional listener. A missing url does not throw from the
 * constructor: it is reported through a coroutine whose exception handler posts the error and logs
 * it.
 */
package webviewscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.FormatUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import logging.Logger2
import navigation4.Navigator
import navigation4.postError
import webview.listener.WebViewListener

class WebViewViewModel(
    private val url: String?,
    private val title: String?,
    private val navigator: Navigator,
    private val listener: WebViewListener?
) : ViewModel() {

    /**
     * Declared before init so it is already initialized when validateUrl launches with it.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            Logger2.error(exception)
        }
    }

    /**
     * Built while the object is being constructed: a null url becomes an empty string, and a
     * missing title falls back to the host extracted from the url.
     */
    private val uiStateFlow = MutableStateFlow(createInitialState())
    val uiState = uiStateFlow.asStateFlow()

    init {
        validateUrl()
    }

    /**
     * The throw happens inside the launched coroutine, so exceptionHandler routes it to the
     * navigator and logger instead of failing ViewModel creation.
     */
    private fun validateUrl() = viewModelScope.launch(exceptionHandler) {
        if (url == null) throw NullPointerException("Url cannot be null")
    }

    private fun createInitialState(): WebViewScreenState =
        WebViewScreenState(
            isLoading = true,
            url = url.orEmpty(),
            title = title ?: FormatUtils.extractHost(url),
            webviewBackEnabled = true
        )

    fun navigateBack() {
        navigator.resetNavigation()
    }

    fun onRefresh() {
        listener?.onRefresh()
    }

    fun onClose() {
        listener?.onClose()
    }

    fun setLoading(value: Boolean) {
        uiStateFlow.update { it.copy(isLoading = value) }
    }

    fun setUrl(url: String) {
        uiStateFlow.update { it.copy(url = url) }
    }

    /**
     * A title given at construction always wins: with title "Help", setTitle("example.com") keeps
     * "Help".
     */
    fun setTitle(host: String) {
        uiStateFlow.update { it.copy(title = title ?: host) }
    }
}
