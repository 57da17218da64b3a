/*
 * Exposes the favorite cameras as UI state and reports camera opens and back presses to analytics.
 * Construction starts collecting the repository's favorite-camera flow in viewModelScope. Each
 * emitted list replaces the state's data and clears its loading flag, and collection stops when
 * the view model is cleared.
 */
package camera.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.cameras6.ProfileRepository
import app.favorites.state.FavoritesSectionState
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator

class CameraPreviewViewModel(
    private val repository: ProfileRepository,
    private val router: Analytics,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Holds a default FavoritesSectionState until the repository's first emission arrives.
     */
    private val mutableState = MutableStateFlow(FavoritesSectionState())
    val state = mutableState.asStateFlow()

    init {
        observeCameras()
    }

    private fun observeCameras() {
        // Each emission replaces the whole list rather than merging it.
        repository.observeFavoriteCameras()
            .onEach { cameras ->
                mutableState.update { it.copy(data = cameras, loading = false) }
            }
            .launchIn(viewModelScope)
    }

    fun openCamera(camera: CameraPreview) {
        router.logOpenCamera(name = camera.name, source = camera.source)
    }

    fun navigateBack() {
        router.logBack()
    }
}
