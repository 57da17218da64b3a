/*
 * Fetches a service id on request and opens that service, exposing a loading flag through state.
 * cancelRequest sets loading, waits for the id, clears loading, then navigates. If any step
 * throws, the private error handler clears loading instead and posts the error to the root
 * navigator.
 */
package feature.cancelrequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import garsavo.state.IssueCancelState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import main.page.data.ServiceIdSource
import navigation4.RootNavigator
import navigation4.postError
import services.ServiceNavigation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IssueCancelRequestViewModel(
    private val repository: ServiceIdSource,
    private val router: ServiceNavigation,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Installed on the coroutine launched by cancelRequest, so exceptions thrown there are sent to
     * handleException.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    private val mutableState = MutableStateFlow(IssueCancelState(false))

    val state = mutableState.asStateFlow()

    /**
     * Leaves for the default screen rather than taking a plain back step.
     */
    fun onBackClick() {
        router.openDefaultScreen()
    }

    fun cancelRequest(): Job = viewModelScope.launch(exceptionHandler) {
        mutableState.update {
            it.copy(
                loading = true,
            )
        }

        // A null id is not treated as an error: loading is cleared and no screen opens.
        val serviceId = repository.getServiceId()

        mutableState.update {
            it.copy(
                loading = false,
            )
        }

        serviceId?.let {
            router.openService(it)
        }
    }

    // Clears the loading flag and reports the failure through the navigator
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableState.update {
                it.copy(
                    loading = false
                )
            }

            navigator.postError(exception)
        }
    }
}
