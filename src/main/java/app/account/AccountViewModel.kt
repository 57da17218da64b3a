/*
 * Drives a lock screen: an entered code is checked with securityRepository.signUp on the IO
 * dispatcher, while a biometric result is mapped directly, and either success emits
 * CloseResult.Ignored. Every close result goes through emitAction, which sends it both to the
 * injected shared resultsFlow and to logoutEvents. At creation, the first value of errors()
 * decides whether a biometric prompt request is emitted right away. Logout runs
 * pushTokenFetcher.loadMore and then authRepository.logout before emitting a dismissal with
 * LogoutReason.LOGOUT. Exceptions in the coroutines launched here go to ErrorHandler, which logs
 * them and posts a message to errorMessage.
 */
package app.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthApi
import security.request.Defaults
import app.ids.asLiveData
import logging.Logger
import app.notification2.UiText
import app.notification2.toUiText
import app.security.CloseResult
import app.security.LogoutReason
import auth.AuthRepository
import auth.biometric.BiometricRequest
import auth.biometric.BiometricResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pagination.PagedSource
import ui.state.Event

/**
 * Handles the lock screen: checks an entered code or a biometric
 * result and logs the user out on request
 */
class AccountViewModel(
    private val securityRepository: AuthApi,
    private val authRepository: AuthRepository,
    private val resultsFlow: MutableLiveData<Event<CloseResult>>,
    private val pushTokenFetcher: PagedSource
) : ViewModel() {

    val lockState = securityRepository.errors().asLiveData(viewModelScope.coroutineContext)
    private val _loginEvents = MutableLiveData<Event<BiometricRequest>>()
    val loginEvents: LiveData<Event<BiometricRequest>> get() = _loginEvents
    private val _loadingState = MutableLiveData<Event<Boolean>>()
    val loadingState: LiveData<Event<Boolean>> get() = _loadingState
    private val _errorMessage = MutableLiveData<Event<UiText>>()
    val errorMessage: LiveData<Event<UiText>> get() = _errorMessage
    /**
     * Passed to every launch in this class, so failures in the IO work end here rather than going
     * uncaught. It keeps a reference back to this view model so it can post to its error LiveData.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ErrorHandler(this)
    private val _logoutEvents = MutableLiveData<Event<CloseResult>>()
    val logoutEvents: LiveData<Event<CloseResult>> get() = _logoutEvents

    init {
        viewModelScope.launch(exceptionHandler) {
            // errors() is read only once here. first() suspends until the flow emits, so the
            // biometric request can come later than construction.
            val errorOccurred = withContext(Dispatchers.IO) {
                securityRepository.errors().first()
            }
            if (errorOccurred) {
                emitReset()
            }
        }
    }

    /**
     * Both LiveData are set with .value, so this must run on the main thread. The coroutines here
     * reach it after withContext returns them to the view model scope's dispatcher.
     */
    private fun emitAction(result: CloseResult) {
        resultsFlow.value = Event(result)
        _logoutEvents.value = Event(result)
    }

    private fun emitReset() {
        _loginEvents.value = Event(Defaults.biometricRequest())
    }

    fun retry() {
        emitAction(CloseResult.Dismissed())
    }

    fun reset() {
        emitReset()
    }

    fun handleResult(result: BiometricResult) {
        // Only Success and Error change state. Any other kind of result is dropped without an
        // event.
        if (result is BiometricResult.Success) {
            emitAction(CloseResult.Ignored)
        } else if (result is BiometricResult.Error) {
            _loadingState.value = Event(true)
            _errorMessage.value = Event(result.msg.toUiText())
        }
    }

    fun logout() {
        viewModelScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // The two calls run in this order. If either throws, the handler reports the error
                // and the dismissal below is never emitted.
                pushTokenFetcher.loadMore()
                authRepository.logout()
            }
            emitAction(CloseResult.Dismissed(LogoutReason.LOGOUT))
        }
    }

    fun submitCode(value: String, isRegistered: Boolean) {
        // An unregistered caller gets no check and no event at all.
        if (!isRegistered) return
        viewModelScope.launch(exceptionHandler) {
            val success = withContext(Dispatchers.IO) {
                securityRepository.signUp(value)
            }
            if (success) {
                emitAction(CloseResult.Ignored)
            } else {
                _loadingState.value = Event(true)
                _errorMessage.value = Event(UiText.ResIdText(R.string.hrm_error_invalid_pin))
            }
        }
    }

    /**
     * Logs a captured error and shows its message
     */
    class ErrorHandler(private val accountViewModel: AccountViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log(exception)
            // postValue is used because the handler can be invoked from a thread other than the
            // main one.
            accountViewModel._errorMessage.postValue(Event((exception.message ?: "").toUiText()))
        }

    }
}
