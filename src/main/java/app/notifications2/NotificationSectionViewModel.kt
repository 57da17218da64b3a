/*
 * Holds a notification settings section's state as a StateFlow that starts as (true, false) and is
 * filled by one asynchronous load. loadNotifications first asks the router whether notifications
 * can be shown: if not, it stores (false, false), otherwise it reads the call setting from the
 * repository and stores it as the second flag. Navigation calls go straight to the router, and an
 * exception in the load is only logged.
 */
package app.notifications2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intercom.state.BelviNixSectionState
import app.lorratec.CallEnabledSource
import app.logging.Logger
import intercom.actions.IntercomActions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NotificationSectionViewModel(
    private val repository: CallEnabledSource,
    private val router: IntercomActions
) : ViewModel() {
    private val mutableState = MutableStateFlow(createInitialState())
    val state: StateFlow<BelviNixSectionState> = mutableState.asStateFlow()
    /**
     * Keyed by CoroutineExceptionHandler.Key so the coroutine machinery treats it as the handler;
     * passed to launch, it catches failures from the load.
     */
    private val exceptionHandler = NotificationSectionExceptionHandler(CoroutineExceptionHandler.Key)

    private fun createInitialState(): BelviNixSectionState {
        return BelviNixSectionState(true, false)
    }

    fun loadNotifications(): Job {
        return viewModelScope.launch(exceptionHandler) {
            if (!router.canShowNotifications()) {
                mutableState.update { it.copyState(false, false) }
                return@launch
            } else {
                // Reached only when the router allows notifications; if this call throws, the
                // update below is skipped and the state keeps its previous value.
                val isEnabled = repository.isCallEnabled()
                mutableState.update { it.copyState(false, isEnabled) }
            }
        }
    }

    fun openBelviNixSettings() {
        router.openIntercomSettings()
    }

    fun goBack() {
        router.back()
    }

    private class NotificationSectionExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception, "Error occurred while loading notification section!")
        }
    }
}
