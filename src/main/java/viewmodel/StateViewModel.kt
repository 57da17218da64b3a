/*
 * ViewModel whose ViewState flow starts as Initial; its coroutine exception handler switches the
 * state to Error and reports the exception through the root navigator.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.api2.ApiService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation4.RootNavigator
import navigation4.postError
import routing.Router
import viewstate.ViewState

class StateViewModel(
    private val repository: ApiService,
    private val router: Router,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Mutable state holder, seeded with ViewState.Initial through initialState.
     */
    private val scope = MutableStateFlow<ViewState>(value = initialState())
    private val stateFlow = scope.asStateFlow()
    /**
     * Passing the CoroutineExceptionHandler companion key registers this element under the
     * standard handler key.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    private inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            var oldValue: ViewState
            // Retries compare-and-set until Error replaces whatever value was read, even if
            // another writer changes it in between; the error is posted only afterwards.
            do {
                oldValue = scope.value
            } while (!scope.compareAndSet(oldValue, ViewState.Error(exception)))
            navigator.postError(exception)
        }
    }

    private fun initialState(): ViewState = ViewState.Initial
}
