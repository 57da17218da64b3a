/*
 * Holds the favourite cameras screen state as a StateFlow that starts in loading, is filled once
 * from the repository when the view model is created, and drops a camera from the list after its
 * favourite flag is changed. Every coroutine runs in viewModelScope with the one ErrorHandler.
 * That handler posts the error through the navigator and clears the loading flag, so the screen
 * does not stay stuck loading. Closing the screen and selecting a preview are passed straight to
 * the navigator and the router.
 */
package cameras.favorites

import app.camera2.SyncSource
import com.beldevia.data.model.domain.cameras.CameraPreview
import favoritestate.FavoriteCamerasState
import app.camera.ui.CameraPreviewListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError

class FavoriteCamerasViewModel(
    private val repository: SyncSource,
    private val router: CameraPreviewListener,
    private val navigator: RootNavigator
) : ViewModel() {

    private val exceptionHandler = ErrorHandler()
    private val uiState: MutableStateFlow<FavoriteCamerasState> =
        MutableStateFlow(FavoriteCamerasState(isLoading = true))

    val state: StateFlow<FavoriteCamerasState> = uiState.asStateFlow()

    init {
        loadCameras()
    }

    /**
     * start() is awaited before stop(), and both results land in a single state update that also
     * ends loading.
     */
    private fun loadCameras() = viewModelScope.launch(exceptionHandler) {
        val title = repository.start()
        repository.stop()
            .also { cameras ->
                uiState.update {
                    it.copy(
                        isLoading = false,
                        title = title,
                        cameras = cameras
                    )
                }
            }
    }

    fun setFavorite(cameraId: Int, isFavorite: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            // The negated flag is sent, so passing isFavorite = true asks to unset it. The row is
            // removed only after this call returns, and an exception skips the removal.
            repository.fetchPage(cameraId, !isFavorite)
            removeCameraById(cameraId)
        }
    }

    private fun removeCameraById(cameraId: Int) {
        // Works on a copy of the list. A null list or an unknown id leaves the state untouched,
        // and only the first camera with a matching id is removed.
        uiState.value
            .cameras
            ?.toMutableList()
            ?.also { cameras ->
                val index = cameras.indexOfFirst { camera -> camera.id == cameraId }
                if (index != -1) {
                    cameras.removeAt(index)
                    uiState.update { state -> state.copy(cameras = cameras) }
                }
            }
    }

    fun close() {
        navigator.goBack()
    }

    fun openPreview(preview: CameraPreview) {
        router.onPreviewSelected(preview)
    }

    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            uiState.update { state -> state.copy(isLoading = false) }
        }
    }
}
