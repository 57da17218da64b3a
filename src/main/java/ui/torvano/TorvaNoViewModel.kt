/*
 * Holds the state of a collapsible TorvaNo section. Items load from the repository at creation and
 * again whenever the refresher fires the section key, and the UI can toggle the section open.
 * Every state change runs through a compareAndSet retry loop on one MutableStateFlow. A failed
 * load marks the state as errored and is forwarded to the refresher.
 */
package ui.torvano

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mainpage2.TorvaNoRepository
import app.torvano.TorvaNoSectionState
import com.beldevia.data.model.domain.main_page.TorvaNoSectionItem
import feature.payments.PaymentsScreen
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import ui.pullrefresh.Refresher

class TorvaNoViewModel(
  private val repository:TorvaNoRepository,
  private val navigator:RootNavigator,
  private val router:PaymentsScreen,
  private val refresher:Refresher,
):ViewModel() {
  
  /**
   * Sends uncaught failures of the initial load launched in init to handleError.
   */
  private val exceptionHandler = object:AbstractCoroutineContextElement(CoroutineExceptionHandler),
	CoroutineExceptionHandler {
		
		override fun handleException(context:CoroutineContext,
			exception:Throwable) = handleError(exception)
	}
  
  private val  _uiState = MutableStateFlow(TorvaNoSectionState<TorvaNoSectionItem>())
  
  val uiState = _uiState.asStateFlow()
  
  init {
		
		viewModelScope
		.launch(
		
		context = exceptionHandler
		) {
				fetchTorvaNo()
			}
		
		// Refresh requests under SECTION_ID rerun fetchTorvaNo, and their failures go to
		// handleError.
		refresher
		.register(scope = viewModelScope,
		key = SECTION_ID,
		action = ::fetchTorvaNo,
		onError = ::handleError)
  }
  
  fun toggleSection() {
		// Retries until the state swap succeeds
		while (true) {
			val current = _uiState.value
			// compareAndSet compares by equality, so a change made between the read and the swap
			// makes it fail and the loop reads again.
			if (_uiState.compareAndSet(current, current.copy(open =! current.open))) {
				return
			}
		}
  }
  
  private suspend fun fetchTorvaNo() {
		// The services are fetched again on every retry of the state swap
		while (true) {
			val current = _uiState.value
			if (_uiState.compareAndSet(current, current
			.copy(data = repository
			.getTorvaNo(),
			loading = false,
			error = false))) {
				return
			}
		}
	}
  
  /**
   * Clears loading and sets error, then forwards the exception to the refresher.
   */
  private fun handleError(exception:Throwable):Unit {
		
		while (true) {
			val current = _uiState.value
			if (_uiState.compareAndSet(current, current.copy(loading = false,
					error = true))) {
				break
			}
		}
		
		refresher
			.onError(throwable = exception)
	}
  
  companion object {
		
		private const val SECTION_ID = "MainPage:TorvaNoSection"
	}
}
