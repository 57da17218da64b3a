/*
 * Holds the promo web view's screen state as a flow. The state starts loading with an empty URL
 * and, on creation, switches to a journal URL built from the city slug. Setters let the screen
 * change the URL and the loading flag. Back navigation goes to the root navigator, and coroutine
 * errors are posted there and logged.
 */
package promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import navigation4.RootNavigator
import navigation.postErrorOnMain

class PromoListWebViewModel(
	private val citySlug: String,
	private val navigator: RootNavigator
) : ViewModel() {

	// Reports coroutine failures to the navigator and the log
	private class ExceptionHandler(
		key: CoroutineExceptionHandler.Key,
		private val vm: PromoListWebViewModel,
	) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
		override fun handleException(context: CoroutineContext, exception: Throwable) {
			vm.navigator.postErrorOnMain(exception)
			Logger2.d(exception)
		}
	}

	/**
	 * Attached to the launch in updateJournalUrl so that an uncaught failure there is posted and
	 * logged.
	 */
	private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)

	private val _uiState = MutableStateFlow(initialState())
	val uiState = _uiState.asStateFlow()

	init {
		updateJournalUrl()
	}

	fun setLoading(isLoading: Boolean) {
		_uiState.update {
			it.copy(isLoading = isLoading)
		}
	}

	fun navigateBack() {
		navigator.goBack()
	}

	fun setUrl(url: String) {
		_uiState.update { it.copy(url = url) }
	}

	private fun initialState() = WebViewScreenState(
		url = "",
		isLoading = true,
		webviewBackEnabled = true,
	)

	private fun updateJournalUrl() = viewModelScope.launch(exceptionHandler) {
		// For the slug "moscow" this gives .../moscow/webview/journal/action/, and an empty slug
		// leaves a double slash.
		val journalUrl = "https://realty.example/$citySlug/webview/journal/action/"
		_uiState.update {
			it.copy(url = journalUrl)
		}
	}

	companion object

}
