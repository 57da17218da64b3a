/*
 * Keeps the camera list screen state and updates it in response to repository results and user
 * actions. On creation it fetches the groups with repository.stop() and selects the first one. It
 * then collects repository.start(), and each emitted camera list replaces cameras and clears
 * loading. A failure while loading clears loading and is passed to navigator.handleError. Favorite
 * and group actions report errors without touching loading, and refresh and openCamera only log
 * through router.
 */
package camera.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cameras.state.AllCamerasSectionState
import app.flow.sink.SinkProcessor
import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import navigation4.RootNavigator
import navigation4.handleError

class CameraListViewModel(
    private val repository: SinkProcessor,
    private val router: Analytics,
    private val navigator: RootNavigator,
) : ViewModel() {

    // Stops the loading indicator before reporting the error
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        mutableState.update { state -> state.copy(loading = false) }
        navigator.handleError(throwable)
    }
    /**
     * Used for actions that never set loading, so it only forwards the error.
     */
    private val loggingHandler = CoroutineExceptionHandler { _, throwable ->
        navigator.handleError(throwable)
    }

    /**
     * Starts with loading true, so the screen shows loading until the first camera list arrives or
     * a load fails.
     */
    private val mutableState = MutableStateFlow(AllCamerasSectionState())
    val state: StateFlow<AllCamerasSectionState> = mutableState.asStateFlow()

    /**
     * Must stay below mutableState, because property initializers and init blocks run in order and
     * loadGroups writes to mutableState.
     */
    init {
        loadGroups()
    }

    /**
     * If stop() returns an empty list, selectGroup becomes null.
     */
    private fun loadGroups() = viewModelScope.launch(exceptionHandler) {
        val groups = repository.stop()
        mutableState.update { state ->
            state.copy(
                groups = groups,
                selectGroup = groups.firstOrNull()
            )
        }
        // Collection starts only after the groups are stored, so if stop() throws, no camera
        // collection is started.
        collectGroups()
    }

    private suspend fun collectGroups() {
        repository.start()
            .onEach { cameras ->
                mutableState.update { state ->
                    state.copy(cameras = cameras, loading = false)
                }
            }
            .launchIn(viewModelScope + exceptionHandler)
    }

    fun toggleFavorite(camera: CameraPreview) = viewModelScope.launch(loggingHandler) {
        // Sends the negated current flag. For example, a camera with isFavorite true sends false.
        // The cameras in state are not changed here.
        repository.process(camera.id, !camera.isFavorite)
    }

    /**
     * Replaces only the selected group and does not filter or reload cameras.
     */
    fun selectGroup(group: CameraGroup) = viewModelScope.launch(loggingHandler) {
        mutableState.update { state ->
            state.copy(
                selectGroup = group
            )
        }
    }

    fun refresh() {
        router.logRefresh()
    }

    fun openCamera(camera: CameraPreview) {
        router.logOpenCamera(camera.name, camera.source)
    }

}
