package app.promo.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator

/**
 * PromoWebViewModel of WebViewScreen.
 *
 * @property citySlug Slug of city to build URL to open.
 * @property promoSlug Slug of promo to build URL to open.
 * @property navigator Navigator used to leave the screen and to report errors.
 */
class PromoWebViewModel(
    private val citySlug: String,
    private val promoSlug: String,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * UI state of WebViewScreen.
     */
    val uiState: StateFlow<WebViewScreenState>
    private val mutableUiState: MutableStateFlow<WebViewScreenState>
    private val exceptionHandler: CoroutineExceptionHandler
    /**
     * Each access builds a new state: loading, with no URL yet and web back navigation enabled.
     */
    private val initialState: WebViewScreenState
        get() = WebViewScreenState(
            true,
            "",
            true,
        )

    /**
     * exceptionHandler and mutableUiState must be assigned before launchUrlLoad, which uses both.
     */
    init {
        exceptionHandler = ExceptionHandler()
        mutableUiState = MutableStateFlow(initialState)
        uiState = mutableUiState.asStateFlow()
        launchUrlLoad()
    }

    fun goBack() {
        // This resets the whole navigation instead of popping just this screen.
        navigator.resetNavigation()
    }

    fun setLoading(value: Boolean) {
        mutableUiState.update { it.copy(isLoading = value) }
    }

    /**
     * This replaces the URL built from the slugs.
     */
    fun updateUrl(url: String) {
        mutableUiState.update { it.copy(url = url) }
    }

    /**
     * Builds the promo page URL from the slugs and puts it into the UI state.
     */
    private fun launchUrlLoad(): Job {
        // Slugs are inserted as given, e.g. city "a" and promo "b" give
        // ".../a/webview/journal/action/b?utm_source=app...".
        val baseUrl = "https://realty.example/$citySlug/webview/journal/action/"
        val endUrl = "$promoSlug?utm_source=app&utm_medium=promotions&utm_campaign=app_promotions"
        return viewModelScope.launch(exceptionHandler) {
            mutableUiState.update { it.copy(url = baseUrl + endUrl) }
        }
    }

    /**
     * Reports coroutine failures to the navigator and logs them.
     */
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            ex: Throwable,
        ) {
            // The UI state keeps whatever it held before the failure.
            navigator.postError(ex)
            Logger.d(ex)
        }
    }

    companion object
}
