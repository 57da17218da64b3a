/*
 * Drives a security confirmation screen. On creation it reads the first value of the repository's
 * errors() flow off the main thread and, if that value is true, posts a biometric request event.
 * Biometric outcomes then arrive through handleResult, and typed codes through submitCode. On
 * success both paths post CloseResult.Ignored to the shared resultsFlow and reset navigation.
 * Failures post true on resultEvent and show a message, and cancelling posts CloseResult.Dismissed
 * instead.
 */
package app.security.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.auth3.AuthApi
import app.ids.asLiveData
import app.notification2.UiText
import app.notification2.toUiText
import app.security.CloseResult
import auth.biometric.BiometricResult
import security.request.Defaults
import ui.state.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.handleError

class SecurityViewModel(
    private val securityRepository: AuthApi,
    private val navigator: RootNavigator,
    private val resultsFlow: MutableLiveData<Event<CloseResult>>
) : ViewModel() {
    /**
     * Collected in viewModelScope's context, so collection stops once the view model is cleared.
     */
    val securityState: LiveData<*> = securityRepository.errors()
        .asLiveData(viewModelScope.coroutineContext)

    private val sessionEvents = MutableLiveData<Event<Any>>()
    /**
     * Set to true after a biometric error or a rejected code; no shown path sets false.
     */
    private val resultEvents = MutableLiveData<Event<Boolean>>()

    // Reports coroutine failures through the navigator.
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key, this)

    init {
        viewModelScope.launch(exceptionHandler) {
            // The read runs on IO, and first() ends collection after one emission. Execution then
            // resumes on the scope's main dispatcher, which lets the LiveData value be set
            // directly.
            val hasSession = withContext(Dispatchers.IO) {
                securityRepository.errors().first()
            }
            if (hasSession) {
                emitSessionEvent()
            }
        }
    }

    val sessionEvent: LiveData<Event<Any>>
        get() = sessionEvents

    val resultEvent: LiveData<Event<Boolean>>
        get() = resultEvents

    /**
     * Uses value rather than postValue, so it must run on the main thread.
     */
    private fun emitSessionEvent() {
        sessionEvents.value = Event(Defaults.biometricRequest())
    }

    fun onCancelClicked() {
        resultsFlow.value = Event(CloseResult.Dismissed())
        navigator.resetNavigation()
    }

    fun onSessionRefresh() {
        emitSessionEvent()
    }

    fun handleResult(result: BiometricResult) {
        // Only Success and Error act; any other BiometricResult is ignored.
        when (result) {
            is BiometricResult.Success -> {
                resultsFlow.value = Event(CloseResult.Ignored)
                navigator.resetNavigation()
            }
            is BiometricResult.Error -> {
                resultEvents.value = Event(true)
                navigator.showMessage(result.msg.toUiText())
            }
            else -> Unit
        }
    }

    fun submitCode(value: String, isValid: Boolean) {
        // An invalid code returns at once, with no repository call and no event.
        if (!isValid) {
            return
        }
        viewModelScope.launch(exceptionHandler) {
            val success = withContext(Dispatchers.IO) {
                securityRepository.signUp(value)
            }
            if (success) {
                resultsFlow.value = Event(CloseResult.Ignored)
                navigator.resetNavigation()
            } else {
                resultEvents.value = Event(true)
                navigator.showMessage(UiText.ResIdText(R.string.error_generic))
            }
        }
    }

    /**
     * Built with CoroutineExceptionHandler.Key, so launch treats it as the handler for uncaught
     * exceptions and passes them to the navigator.
     */
    class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: SecurityViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.navigator.handleError(exception)
        }
    }
}
