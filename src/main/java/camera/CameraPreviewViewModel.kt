/*
 * Keeps a camera preview screen's state in step with the repository's camera stream. Collection
 * starts at construction in viewModelScope, and each emission is folded into a private mutable
 * state. The UI reads that state through the read-only stateFlow. Clicks are only reported to
 * analytics.
 */
package camera

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.SyncApi
import camerastate.CameraPreviewState
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator

class CameraPreviewViewModel(
    private val repository: SyncApi,
    private val router: Analytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val state = MutableStateFlow(CameraPreviewState())
    val stateFlow = state.asStateFlow()

    init {
        // Runs at construction, so collection lasts until viewModelScope is cancelled when the
        // view model is cleared.
        observeCameras()
    }

    private fun observeCameras() {
        repository.state().onEach { cameras ->
            state.update {
                it.withCameras(cameras, false)
            }
        }.launchIn(viewModelScope)
    }

    fun onCameraClick(camera: CameraPreview) {
        // Sends only the camera's name and source; state is left unchanged.
        router.trackCameraClick(camera.name, camera.source)
    }



}
