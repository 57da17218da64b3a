/*
 * Keeps the UI state in step with the repository's camera list and forwards camera enable/disable
 * toggles to the repository. Collection starts in init and lasts as long as viewModelScope. A
 * failed toggle clears the loading flag and posts the error through the navigator.
 */
package app.camera.preview

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import previewstate.CameraPreviewState
import app.sync.SyncApi

class CameraPreviewViewModel(
    private val repository: SyncApi,
    private val router: Analytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    /**
     * The lambda runs only after construction, so it can refer to state even though state is
     * declared below. It is attached only to updateCameraState launches.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        state.update { it.copy(isLoading = false) }
        navigator.postError(throwable)
    }
    private val state = MutableStateFlow(CameraPreviewState())
    val stateFlow = state.asStateFlow()

    init {
        observeCameras()
    }

    private fun observeCameras() {
        // Each emission replaces the whole camera list and clears the loading flag.
        repository.state().onEach { cameras ->
            state.update { it.copy(cameras = cameras, isLoading = false) }
        }.launchIn(viewModelScope)
    }

    fun updateCameraState(cameraId: Int, isDisabled: Boolean) = viewModelScope.launch(exceptionHandler) {
        // The flag is negated, so isDisabled = true sends false.
        repository.load(cameraId, !isDisabled)
    }

    fun openCameraPreview(camera: CameraPreview) {
        // Only records an analytics event with the camera's name and source.
        router.logOpenCamera(camera.name, camera.source)
    }
}
