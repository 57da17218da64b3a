/*
 * Drives the fingerprint screen by sending biometric request events to the fragment and acting on
 * the results it returns. onRetry wraps a default request in an Event so the observer handles it
 * once. On a successful result, handleResult stores the remember flag off the main thread and then
 * resets navigation. On an error result it shows the message. Exceptions from that coroutine go to
 * the navigator through the private handler.
 */
package app.security.fingerprint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth3.AuthApi
import app.notification2.toUiText
import auth.biometric.BiometricRequest
import auth.biometric.BiometricResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.Navigator
import navigation4.postError
import security.request.Defaults
import ui.state.Event

class FingerprintViewModel(
    private val securityRepository: AuthApi,
    private val navigator: Navigator
) : ViewModel() {

    private val _resultLiveData = MutableLiveData<Event<BiometricRequest>>()

    val resultLiveData: LiveData<Event<BiometricRequest>>
        get() = _resultLiveData

    private val exceptionHandler = ExceptionHandler(navigator)

    fun onRetry() {
        // postValue works from any thread, but if two posts land before the main thread runs, only
        // the later one is delivered.
        _resultLiveData.postValue(Event(Defaults.biometricRequest()))
    }

    fun onNavigateBack() {
        navigator.resetNavigation()
    }

    fun handleResult(result: BiometricResult) {
        when (result) {
            is BiometricResult.Success -> {
                // If setRemember throws, the handler posts the error and resetNavigation below is
                // skipped, because it runs later in the same coroutine.
                viewModelScope.launch(exceptionHandler) {
                    withContext(Dispatchers.IO) {
                        securityRepository.setRemember(true)
                    }
                    navigator.resetNavigation()
                }
            }

            is BiometricResult.Error -> {
                navigator.showMessage(result.msg.toUiText())
            }

            else -> {}
        }
    }

    fun onClose() {
        navigator.resetNavigation()
    }

    /**
     * Being both a context element and a CoroutineExceptionHandler keyed by that type lets it be
     * passed straight to launch.
     */
    private class ExceptionHandler(private val router: Navigator) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            router.postError(exception)
        }
    }
}
