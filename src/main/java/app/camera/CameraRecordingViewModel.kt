/*
 * Loads a recording once, when the view model is created, and exposes it as a read-only state flow
 * that starts from a default CameraRecordingState. Any failure in that load goes to the private
 * ErrorHandler, which clears the loading flag and posts the error through the root navigator.
 * Service requests skip the state and go straight to the router dependency.
 */
package app.camera

import analytics.Analytics
import app.camera.recording.CameraRecordingRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import camerastate.CameraRecordingState
import com.beldevia.data.model.domain.providedservice.ServiceType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CameraRecordingViewModel(
    private val repository: CameraRecordingRepository,
    private val router: Analytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * Passed into launch so that an exception thrown by the repository call ends in
     * handleException instead of escaping the coroutine.
     */
    private val handler = ErrorHandler()
    private val mutableState = MutableStateFlow(CameraRecordingState())

    val state: StateFlow<CameraRecordingState> = mutableState.asStateFlow()

    init {
        loadRecording()
    }

    /**
     * Called only from init, so the recording is fetched once per view model instance.
     */
    private fun loadRecording() = viewModelScope.launch(handler) {
        val response = repository.getRecording()
        mutableState.update { current ->
            // сохраняем ответ и снимаем флаг загрузки
            current.copy(
                response = response,
                isLoading = false,
            )
        }
    }

    fun requestService(
        serviceId: String,
        serviceType: ServiceType,
    ) {
        // переход к услуге через роутер
        router.openService(serviceId = serviceId, serviceType = serviceType)
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The flag is reset here as well so the screen does not stay in its loading state
            // after a failure; the response field keeps its previous value.
            mutableState.update { current ->
                current.copy(isLoading = false)
            }
            navigator.postError(exception)
        }
    }
}
