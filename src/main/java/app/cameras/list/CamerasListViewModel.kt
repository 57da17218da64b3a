/*
 * Drives the camera list screen through one ScreenState flow that starts in loading mode and is
 * filled at construction from the paged data source. A toggle calls the data source first, then
 * patches just that camera in the current list. Every coroutine launched here shares one handler
 * that ends loading and posts the error to the root navigator.
 */
package app.cameras.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.ui.CameraPreviewListener
import app.cameras3.flattenGroups
import app.cameras3.CameraListData
import app.cameras3.ListItem
import app.cameras3.ScreenState
import app.cameras4.PagedDataSource
import navigation4.RootNavigator
import navigation4.postError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CamerasListViewModel(
    private val repository: PagedDataSource,
    private val router: CameraPreviewListener,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ScreenState(loading = true))
    val uiState = _uiState.asStateFlow()

    private val exceptionHandler = ExceptionHandler()

    init {
        loadCameras()
    }

    /**
     * Calls refresh() then clearCache() in sequence; the first result becomes premiseTitle, the
     * second is flattened into list items, and loading ends in the same update.
     */
    private fun loadCameras() = viewModelScope.launch(exceptionHandler) {

        val header = repository.refresh()
        val cameraGroups = repository.clearCache()

        _uiState.update { oldState ->
            oldState.copy(
                loading = false,
                premiseTitle = header,
                data = cameraGroups.flattenGroups(),
            )
        }
    }

    /**
     * Sends the inverted status, e.g. cameraIsOn=true sends false; if fetchPage throws, the
     * handler runs and the local list is left unchanged.
     */
    fun toggleCamera(id: Int, cameraIsOn: Boolean) = viewModelScope.launch(exceptionHandler) {

        val nextCameraStatus = cameraIsOn.not()
        repository.fetchPage(id, nextCameraStatus)
        this@CamerasListViewModel.setCameraActive(id, nextCameraStatus)
    }

    private fun setCameraActive(id: Int, isActive: Boolean) {

        // Works on a copy of the current items and does nothing before a list has been loaded.
        val oldItems = uiState.value.data?.items?.toMutableList() ?: return
        val index = oldItems.indexOfFirst { item ->
            if (item is ListItem.CameraItem) item.preview.id == id else false
        }
        // An id that matches no camera item leaves the state untouched.
        if (index == -1) return
        val old = oldItems[index] as ListItem.CameraItem
        // Replaces only the matched entry, with its preview's isFavorite set to the new status.
        oldItems[index] = ListItem.CameraItem(
            old.copy(preview = old.preview.copy(isFavorite = isActive)).preview
        )

        _uiState.update { oldState ->
            oldState.copy(
                data = CameraListData(items = oldItems)
            )
        }
    }

    fun onCameraClicked(camera: ListItem.CameraItem) {
        router.onPreviewSelected(camera.preview)
    }

    fun navigateBack() {
        navigator.resetNavigation()
    }

    /**
     * Lets any failure end the loading state before the error is shown.
     */
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            _uiState.update { oldState -> oldState.copy(loading = false) }
            navigator.postError(exception)
        }
    }
}
